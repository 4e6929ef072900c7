/*
 * Resolves the adult chicken's GeckoLib geometry, texture and animation files from the
 * "thebrokeneaster" namespace. BabyRevuxorChickenModel holds a separate set of files for the baby
 * subclass.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Easter Pollo model
 */
public class RevuxorChickenModel extends GeoModel<RevuxorChickenEntity> {
    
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
        // Any animation name the entity's controllers request must be defined in this file.
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/revuxor_chicken.animation.json");
    }
}
