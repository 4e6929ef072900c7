// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    /**
     * Ignores the mob, unlike Minecraft's, which turns its head about.
     */
    public RandomLookAroundGoal(Mob mob) {
    }
}
