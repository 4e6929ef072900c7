// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** Ticks each goal that can be used now; priorities and flags are left out. */
    public void tick() {
        for (WrappedGoal goal : availableGoals) {
            if (goal.getGoal().canUse()) goal.getGoal().tick();
        }
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }
}
