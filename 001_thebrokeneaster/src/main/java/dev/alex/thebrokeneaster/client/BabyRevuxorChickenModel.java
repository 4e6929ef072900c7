/*
 * Tells GeckoLib where to find the geometry, texture and animation files for the baby Revuxor
 * chicken, all under the thebrokeneaster namespace.
 */
package dev.alex.thebrokeneaster.client;

import dev.alex.thebrokeneaster.entity.BabyRevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BabyRevuxorChickenModel extends GeoModel<BabyRevuxorChickenEntity> {
    /**
     * None of the paths depend on the entity passed in, so every baby shares one model, texture
     * and animation set. Each string must match a file path under the mod's assets.
     */
    @Override
    public ResourceLocation getModelResource(BabyRevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/baby_revuxor_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BabyRevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/baby_revuxor_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BabyRevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/baby_revuxor_chicken.animation.json");
    }
}
