/*
 * Registers client-side renderers for three mod entity types when the renderer-registration event
 * fires. Each is passed as a constructor reference that the game calls later with a renderer
 * context.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.client.RevuxorChickenRenderer;
import dev.alex.thebrokeneaster.client.renderer.BabyRevuxorChickenRenderer;
import dev.alex.thebrokeneaster.entity.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class ClientEvents {
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.REVUXOR_CHICKEN.get(), RevuxorChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.BABY_REVUXOR_CHICKEN.get(), BabyRevuxorChickenRenderer::new);
        // The egg uses the stock thrown-item renderer, so it is drawn from its item and needs no
        // model of its own.
        event.registerEntityRenderer(ModEntities.REVUXOR_EGG.get(), ThrownItemRenderer::new);
    }
}
