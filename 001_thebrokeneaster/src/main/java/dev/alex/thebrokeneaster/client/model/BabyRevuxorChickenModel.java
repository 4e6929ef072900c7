/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the baby chicken, each
 * built from the fixed namespace "thebrokeneaster" and the same for every instance, since the
 * entity argument is never read.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.entity.custom.BabyRevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Baby Easter Pollo model (own geometry, textures and animations)
 */
public class BabyRevuxorChickenModel extends GeoModel<BabyRevuxorChickenEntity> {
    
    @Override
    public ResourceLocation getModelResource(BabyRevuxorChickenEntity animatable) {
        // The path is relative to the namespace's asset root, so renaming the JSON file means
        // changing this string to match.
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
