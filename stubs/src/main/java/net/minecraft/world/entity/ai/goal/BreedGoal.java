// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** While its animal is in love, walks it to the nearest partner of its class within 8 blocks that it can mate with, and breeds after 60 ticks. */
public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    @Nullable
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        partner = animal.isInLove() ? getFreePartner() : null;
        if (partner == null) loveTime = 0;
        return partner != null;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(partner, speedModifier);
        if (++loveTime >= 60) animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
    }

    @Nullable
    private Animal getFreePartner() {
        return animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0), animal::canMate)
                .stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
    }
}
