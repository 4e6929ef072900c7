/*
 * Points GeckoLib to the Easterman's geometry, texture and animation files in the thebrokeneaster
 * namespace. None of the three getters reads the entity passed in, so every Easterman uses the
 * same assets whatever its state. Each path is resolved under the mod's assets folder.
 */
package dev.alex.thebrokeneaster.entity.model;

import dev.alex.thebrokeneaster.entity.EastermanEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EastermanModel extends GeoModel<EastermanEntity> {
    @Override
    public ResourceLocation getModelResource(EastermanEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/easterman.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EastermanEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/easterman.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EastermanEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/easterman.animation.json");
    }
}
