// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/** Usable while a player within 10 blocks holds an item the ingredient accepts; walks the mob to the nearest one. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    @Nullable
    protected Player player;

    /**
     * canScare is ignored.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
    }

    @Override
    public boolean canUse() {
        player = mob.level().players().stream().filter(p -> p.distanceTo(mob) <= 10
                && (items.test(p.getItemInHand(InteractionHand.MAIN_HAND)) || items.test(p.getItemInHand(InteractionHand.OFF_HAND))))
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return player != null;
    }

    @Override
    public void tick() {
        // The mob keeps moving toward the player even when right beside them, while the game stops
        // navigation within 2.5 blocks.
        mob.getNavigation().moveTo(player, speedModifier);
    }
}
