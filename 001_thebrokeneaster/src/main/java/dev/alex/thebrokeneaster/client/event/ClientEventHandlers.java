/*
 * On each GUI render pass, advances the shake and blackout countdowns. While a blackout is active,
 * it paints a black rectangle over the scaled screen and fades it over the last seven counts.
 */
package dev.alex.thebrokeneaster.client.event;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientEventHandlers {
    public static void register(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.addListener(ClientEventHandlers::onRenderGui);
    }

    public static void onRenderGui(RenderGuiEvent.Post event) {
        // The countdowns drop once per GUI frame drawn, not per game tick. Because they tick
        // before the check, applyBlackout(N) covers at most N-1 frames.
        ClientShakeHandler.tick();
        ClientBlackoutHandler.tick();

        if (ClientBlackoutHandler.remainingTicks <= 0) return;

        Minecraft mc = Minecraft.getInstance();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // fully black until the last 7 ticks, then fades out
        float alpha = Math.min(1.0f, ClientBlackoutHandler.remainingTicks / 7.0f);
        // For example, 3 remaining gives alpha 3/7 ≈ 0.43, and 0.43*255 ≈ 109, so the color is
        // 0x6D000000. With 14 remaining, alpha clamps to 1.0, giving 0xFF000000. The RGB bits stay
        // zero, so the fill is always black.
        int color = ((int)(alpha * 255)) << 24;

        event.getGuiGraphics().fill(0, 0, screenWidth, screenHeight, color);
    }
}
