/*
 * Maps every Easterman to the same GeckoLib geometry, texture and animation files under
 * "thebrokeneaster". The entity argument is ignored, so good and evil variants look identical.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EastermanModel extends GeoModel<EastermanEntity> {
    
    @Override
    public ResourceLocation getModelResource(EastermanEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/easterman.geo.json");
    }
    
    @Override
    public ResourceLocation getTextureResource(EastermanEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/easterman.png");
    }
    
    @Override
    public ResourceLocation getAnimationResource(EastermanEntity entity) {
        // The entity's animation controller asks for clips named "Walk" and "idle", so both must
        // exist in this file under exactly those names.
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/easterman.animation.json");
    }
}
