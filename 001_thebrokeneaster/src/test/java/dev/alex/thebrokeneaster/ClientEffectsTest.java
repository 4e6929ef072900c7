/*
 * Tests the client side of the mod's effects. Payloads sent to a player must set the shake and
 * blackout state and start or stop the chase sound. A blackout must draw a full-screen fill each
 * frame that fades at the end, and a shake must offset each camera rotation once and stop when its
 * ticks run out. TestCamera runs CameraMixin's injector through reflection, the way the applied
 * mixin calls it.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.*;

import dev.alex.thebrokeneaster.client.event.ClientBlackoutHandler;
import dev.alex.thebrokeneaster.client.event.ClientShakeHandler;
import dev.alex.thebrokeneaster.mixin.CameraMixin;
import dev.alex.thebrokeneaster.network.ChaseShakePayload;
import dev.alex.thebrokeneaster.network.PlaySoundPayload;
import dev.alex.thebrokeneaster.network.ScreenBlackoutPayload;
import dev.alex.thebrokeneaster.network.StopSoundPayload;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ClientEffectsTest extends ModTestBase {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void eachPayloadReachesTheClientAsSent() {
        ServerPlayer player = join(new MinecraftServer(), 0, 0, 0);
        PacketDistributor.sendToPlayer(player, new ChaseShakePayload(1.5f, 40), new ScreenBlackoutPayload(300));
        assertEquals(1.5f, ClientShakeHandler.intensity);
        assertEquals(40, ClientShakeHandler.remainingTicks);
        assertEquals(300, ClientBlackoutHandler.remainingTicks);
        PacketDistributor.sendToPlayer(player, new PlaySoundPayload());
        // PlaySoundPayload carries no fields, yet it starts the eggkeeper chase sound.
        assertEquals("thebrokeneaster:eggkeeper_chase", mc.getSoundManager().getPlaying().get(0).getLocation().toString());
        PacketDistributor.sendToPlayer(player, new StopSoundPayload());
        assertEquals(List.of(), mc.getSoundManager().getPlaying());
    }

    @Test
    void aBlackoutCoversEachFrameAndFadesOverItsLastSeven() {
        // A 10-tick blackout over 11 frames gives only nine fills, so the last two frames draw
        // nothing.
        ClientBlackoutHandler.applyBlackout(10);
        List<Integer> colors = new ArrayList<>();
        for (int frame = 0; frame < 11; frame++) {
            GuiGraphics graphics = mc.renderGui();
            for (GuiGraphics.Fill fill : graphics.fills) {
                // Each fill must cover the whole GUI-scaled window; its own colour is used here,
                // so only the rectangle is compared.
                assertEquals(new GuiGraphics.Fill(0, 0, mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight(), fill.color()), fill);
                colors.add(fill.color());
            }
        }
        // Three opaque frames come first; then the alphas 0xDA down to 0x24 equal 255·k/7 rounded
        // down for k = 6 down to 1.
        assertEquals(List.of(0xFF000000, 0xFF000000, 0xFF000000, 0xDA000000, 0xB6000000, 0x91000000, 0x6D000000,
                0x48000000, 0x24000000), colors);
    }

    @Test
    void aShakeOffsetsEachRotationOnceWhileItLasts() throws Exception {
        TestCamera camera = new TestCamera();
        // One outside setRotation call leads to two calls in total, because the injector re-enters
        // setRotation once and the nested call adds no further offset. The final angles stay
        // within 3 degrees of 10 and 20 but are not both unchanged.
        ClientShakeHandler.applyShake(1.5f, 2);
        camera.setRotation(10, 20);
        assertEquals(2, camera.calls, "the nested call adds no second offset");
        assertEquals(10, camera.yaw, 3);
        assertEquals(20, camera.pitch, 3);
        assertFalse(camera.yaw == 10 && camera.pitch == 20);

        // Two rendered frames use up the two shake ticks; after that, setRotation runs once and
        // keeps the angles exactly.
        mc.renderGui();
        mc.renderGui();
        camera.calls = 0;
        camera.setRotation(10, 20);
        assertEquals(1, camera.calls);
        assertEquals(10, camera.yaw);
        assertEquals(20, camera.pitch);
    }

    /** Camera with CameraMixin applied: setRotation calls the injector at its return, as Mixin makes it. */
    static class TestCamera extends CameraMixin {
        /**
         * Looked up once per class load; setAccessible lets the test call the injector whatever
         * its access.
         */
        private static final Method INJECTOR;
        float yaw;
        float pitch;
        int calls;

        static {
            try {
                INJECTOR = CameraMixin.class.getDeclaredMethod("onSetRotation", float.class, float.class, CallbackInfo.class);
                INJECTOR.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        @Override
        protected void setRotation(float yaw, float pitch) {
            calls++;
            this.yaw = yaw;
            this.pitch = pitch;
            try {
                // Passes a fresh non-cancellable CallbackInfo named after the target method on
                // every call.
                INJECTOR.invoke(this, yaw, pitch, new CallbackInfo("setRotation", false));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public float getYRot() {
            return yaw;
        }

        @Override
        public float getXRot() {
            return pitch;
        }
    }
}
