// Stand-in for GeckoLib 4 (stubs/).
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** The controllers an animatable registers, by name. */
public class AnimatableManager<T extends GeoAnimatable> {
    /**
     * Holds only the controllers; GeckoLib's manager also tracks bone snapshots and update times.
     */
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    public record ControllerRegistrar(AnimatableManager<?> manager) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController controller : controllers) ((Map) manager.controllers).put(controller.getName(), controller);
            return this;
        }
    }
}
