package dev.alex.thebrokeneaster.client.renderer;

import dev.alex.thebrokeneaster.client.model.EastermanModel;
import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * A plain GeckoLib renderer. The Easterman's whole appearance comes from EastermanModel.
 */
public class EastermanRenderer extends GeoEntityRenderer<EastermanEntity> {
    public EastermanRenderer(EntityRendererProvider.Context context) {
        super(context, new EastermanModel());
    }
}
