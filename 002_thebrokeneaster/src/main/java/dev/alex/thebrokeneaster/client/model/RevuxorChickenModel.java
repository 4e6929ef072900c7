/*
 * Gives GeckoLib the geometry, texture and animation files for the adult chicken. The entity
 * argument is never read, so every adult shares the same files, and they are separate from the
 * baby model's.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.entity.RevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RevuxorChickenModel extends GeoModel<RevuxorChickenEntity> {
    @Override
    public ResourceLocation getModelResource(RevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "geo/revuxor_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "textures/entity/revuxor_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RevuxorChickenEntity animatable) {
        // Animation names that the entity's controllers play must exist in this JSON file.
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "animations/revuxor_chicken.animation.json");
    }
}
