/*
 * Points GeckoLib at the adult Revuxor chicken's geometry, texture and animation resources in the
 * mod namespace.
 */
package dev.alex.thebrokeneaster.client;

import dev.alex.thebrokeneaster.entity.RevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RevuxorChickenModel extends GeoModel<RevuxorChickenEntity> {
    /**
     * The paths ignore the animatable argument, so every instance uses the same assets. Renaming
     * an asset file requires changing the matching string here.
     */
    @Override
    public ResourceLocation getModelResource(RevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/revuxor_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/revuxor_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/revuxor_chicken.animation.json");
    }
}
