/*
 * Tells the client which renderer draws each of the mod's four entity types. The thrown egg reuses
 * vanilla's ThrownItemRenderer, which shows the projectile as a flat item sprite.
 * registerRenderers has no @SubscribeEvent, so it runs only if it is added as a listener for the
 * renderer-registration event.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.client.BabyRevuxorChickenRenderer;
import dev.alex.thebrokeneaster.client.RevuxorChickenRenderer;
import dev.alex.thebrokeneaster.entity.renderer.EastermanRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class ClientEvents {

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(TheBrokenEaster.REVUXOR_CHICKEN.get(), RevuxorChickenRenderer::new);
        event.registerEntityRenderer(TheBrokenEaster.BABY_REVUXOR_CHICKEN.get(), BabyRevuxorChickenRenderer::new);
        event.registerEntityRenderer(TheBrokenEaster.THROWN_REVUXOR_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(TheBrokenEaster.EASTERMAN.get(), EastermanRenderer::new);
    }
}
