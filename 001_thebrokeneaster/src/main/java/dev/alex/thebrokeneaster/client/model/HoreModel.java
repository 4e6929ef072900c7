/*
 * Gives GeckoLib the geometry and texture locations for the Hore entity under "thebrokeneaster",
 * but reports no animation resource at all.
 */
package dev.alex.thebrokeneaster.client.model;

import dev.alex.thebrokeneaster.entity.custom.HoreEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HoreModel extends GeoModel<HoreEntity> {

    @Override
    public ResourceLocation getModelResource(HoreEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/hore.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HoreEntity entity) {
        // The texture must fit the UV layout of the hore.geo.json geometry returned above, and
        // every instance shares it.
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/hore.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HoreEntity entity) {
        // No animations file for this entity
        return null;
    }
}
