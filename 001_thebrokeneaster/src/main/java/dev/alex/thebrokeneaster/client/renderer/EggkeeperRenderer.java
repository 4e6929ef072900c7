/*
 * Draws the Eggkeeper through GeckoLib with an EggkeeperModel built for each renderer instance. It
 * answers texture lookups itself with a fixed path instead of asking the model.
 */
package dev.alex.thebrokeneaster.client.renderer;

import dev.alex.thebrokeneaster.client.model.EggkeeperModel;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EggkeeperRenderer extends GeoEntityRenderer<EggkeeperEntity> {

    public EggkeeperRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EggkeeperModel());
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull EggkeeperEntity animatable) {
        // This duplicates the path in EggkeeperModel.getTextureResource, so both must change
        // together or the renderer and model will disagree.
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/eggkeeper.png");
    }
}
