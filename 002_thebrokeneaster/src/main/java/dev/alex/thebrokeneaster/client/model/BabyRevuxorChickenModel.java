/*
 * Gives GeckoLib the geometry, texture and animation files for the baby chicken, all under the
 * mod's namespace. Each method ignores the entity it is given, so every baby chicken shares one
 * set of resources.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.entity.BabyRevuxorChickenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BabyRevuxorChickenModel extends GeoModel<BabyRevuxorChickenEntity> {
    @Override
    public ResourceLocation getModelResource(BabyRevuxorChickenEntity animatable) {
        // Resolves to "thebrokeneaster:geo/baby_revuxor_chicken.geo.json", a path inside the mod's
        // assets.
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "geo/baby_revuxor_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BabyRevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "textures/entity/baby_revuxor_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BabyRevuxorChickenEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "animations/baby_revuxor_chicken.animation.json");
    }
}
