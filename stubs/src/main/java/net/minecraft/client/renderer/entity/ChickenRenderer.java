// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class ChickenRenderer extends EntityRenderer<Chicken> {
    /**
     * Sets no model or shadow, unlike the game's.
     */
    public ChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Chicken entity) {
        return ResourceLocation.withDefaultNamespace("textures/entity/chicken.png");
    }
}
