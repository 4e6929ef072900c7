/*
 * Draws a baby Revuxor chicken with the vanilla chicken renderer and model, changing only the
 * texture it returns.
 */
package dev.alex.thebrokeneaster.client.renderer;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class BabyRevuxorChickenRenderer extends ChickenRenderer {
    /**
     * The path resolves under the thebrokeneaster namespace and is the same texture path that
     * RevuxorChickenRenderer uses.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/revuxor_chicken.png");

    public BabyRevuxorChickenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getTextureLocation(Chicken chicken) {
        return TEXTURE;
    }
}
