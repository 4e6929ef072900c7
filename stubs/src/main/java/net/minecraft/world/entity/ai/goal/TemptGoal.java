// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/** Usable while a player within 10 blocks holds an item the ingredient accepts. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final Ingredient items;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.items = items;
    }

    @Override
    public boolean canUse() {
        return mob.level().players().stream().anyMatch(p -> p.distanceTo(mob) <= 10
                && (items.test(p.getItemInHand(InteractionHand.MAIN_HAND)) || items.test(p.getItemInHand(InteractionHand.OFF_HAND))));
    }
}
