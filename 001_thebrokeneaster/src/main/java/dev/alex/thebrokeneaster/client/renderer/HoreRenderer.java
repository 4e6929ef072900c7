/*
 * Renders HoreEntity through GeckoLib's default entity renderer, using a HoreModel created per
 * renderer for geometry and texture, with no overrides of its own.
 */
package dev.alex.thebrokeneaster.client.renderer;

import dev.alex.thebrokeneaster.client.model.HoreModel;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HoreRenderer extends GeoEntityRenderer<HoreEntity> {
    public HoreRenderer(EntityRendererProvider.Context context) {
        super(context, new HoreModel());
    }
}
