/*
 * Binds the mod's four entity types to the renderer factories the client draws them with. The
 * thrown egg reuses the vanilla thrown-item renderer instead of a custom one.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.client.renderer.BabyRevuxorChickenRenderer;
import dev.alex.thebrokeneaster.client.renderer.EastermanRenderer;
import dev.alex.thebrokeneaster.client.renderer.RevuxorChickenRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class ClientRendererEvents {

    /**
     * Expects the RegisterRenderers event, because each get() resolves an entity type that must
     * already be registered.
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(TheBrokenEaster.REVUXOR_CHICKEN.get(),
                RevuxorChickenRenderer::new);
        event.registerEntityRenderer(TheBrokenEaster.BABY_REVUXOR_CHICKEN.get(),
                BabyRevuxorChickenRenderer::new);

        event.registerEntityRenderer(TheBrokenEaster.THROWN_REVUXOR_EGG.get(),
                ThrownItemRenderer::new);

        event.registerEntityRenderer(TheBrokenEaster.EASTERMAN.get(), EastermanRenderer::new);
    }
}
