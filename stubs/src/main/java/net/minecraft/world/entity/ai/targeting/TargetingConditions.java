// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private TargetingConditions() {
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions();
    }

    public boolean test(@Nullable LivingEntity looker, LivingEntity target) {
        // Only checks that the target is alive.
        return target.isAlive();
    }
}
