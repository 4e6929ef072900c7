/*
 * Points GeckoLib at the Eggkeeper's geometry, texture and animation files under
 * "thebrokeneaster", returning the same three locations for every instance.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EggkeeperModel extends GeoModel<EggkeeperEntity> {

    @Override
    public ResourceLocation getModelResource(EggkeeperEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/eggkeeper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EggkeeperEntity entity) {
        // EggkeeperRenderer overrides getTextureLocation with this same path, so a texture rename
        // has to be made in both places.
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/eggkeeper.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EggkeeperEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/eggkeeper.animation.json");
    }
}
