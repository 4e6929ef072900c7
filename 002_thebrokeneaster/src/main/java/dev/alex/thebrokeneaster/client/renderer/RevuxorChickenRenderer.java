/*
 * Draws Revuxor chickens with the vanilla chicken renderer and model, overriding only
 * getTextureLocation so that every rendered chicken gets one constant texture.
 */
package dev.alex.thebrokeneaster.client.renderer;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class RevuxorChickenRenderer extends ChickenRenderer {

    /**
     * Built once at class load and shared by all renderer instances; the chicken argument is never
     * consulted.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/revuxor_chicken.png");

    public RevuxorChickenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getTextureLocation(Chicken chicken) {
        return TEXTURE;
    }
}
