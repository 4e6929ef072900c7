/*
 * Gives GeckoLib the geometry, texture and animation files for the Easterman. No method reads the
 * entity argument, so every Easterman uses the same three files.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.entity.EastermanEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EastermanModel extends GeoModel<EastermanEntity> {
    @Override
    public ResourceLocation getModelResource(EastermanEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "geo/easterman.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EastermanEntity animatable) {
        // The texture must be laid out to match the UV mapping in easterman.geo.json.
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "textures/entity/easterman.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EastermanEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "animations/easterman.animation.json");
    }
}
