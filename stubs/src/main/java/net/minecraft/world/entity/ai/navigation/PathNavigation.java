// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/** Keeps where the mob was sent and how fast; no path is walked here. */
public class PathNavigation {
    @Nullable
    private Entity target;
    private double speedModifier;

    public boolean moveTo(Entity target, double speedModifier) {
        this.target = target;
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() {
        target = null;
    }

    @Nullable
    public Entity getTarget() {
        return target;
    }

    public double getSpeedModifier() {
        return speedModifier;
    }
}
