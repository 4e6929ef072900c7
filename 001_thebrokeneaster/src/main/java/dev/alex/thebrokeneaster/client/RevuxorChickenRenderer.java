/*
 * Draws the Revuxor chicken with the vanilla chicken renderer and model, and changes only the
 * texture it binds.
 */
package dev.alex.thebrokeneaster.client;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class RevuxorChickenRenderer extends ChickenRenderer {
    /**
     * Created once when the class loads and returned for every chicken passed in, whatever that
     * chicken's state.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/revuxor_chicken.png");

    public RevuxorChickenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager); 
    }

    @Override
    public ResourceLocation getTextureLocation(Chicken entity) {
        return TEXTURE;
    }
}
