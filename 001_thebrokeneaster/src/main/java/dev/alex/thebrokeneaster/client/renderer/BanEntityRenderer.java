/*
 * Renders NewBanEntity as nothing. render draws no geometry and skips the base implementation, so
 * neither the entity nor its name tag appears.
 */
package dev.alex.thebrokeneaster.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.alex.thebrokeneaster.entity.custom.NewBanEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BanEntityRenderer extends EntityRenderer<NewBanEntity> {
    public BanEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(NewBanEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // No rendering - entity is invisible
    }

    @Override
    public ResourceLocation getTextureLocation(NewBanEntity entity) {
        // The abstract base class still requires a texture location. The vanilla air texture path
        // fills that slot, but render never uses it.
        return ResourceLocation.withDefaultNamespace("textures/block/air.png");
    }
}
