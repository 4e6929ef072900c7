/*
 * Replaces 5% of server-side chicken spawns that go through spawn finalization with a Revuxor
 * chicken. The new chicken is created at the same position and facing, finalized as a natural
 * spawn and added to the level, and then the original chicken's spawn is cancelled.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.entity.RevuxorChickenEntity;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class RevuxorChickenSpawnEvents {

    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        if (event.getLevel().isClientSide()) {
            return;
        }

        // Because this is an instanceof test, any Chicken subtype also matches.
        if (event.getEntity() instanceof Chicken spawnedChicken) {
            var level = event.getLevel();

            // The event's level is only a level accessor, while create and addFreshEntity need a
            // Level, so any other accessor leaves the chicken unchanged.
            var actualLevel = level instanceof Level l ? l : null;
            if (actualLevel == null) return;

            // Only the values 0 to 4 out of 100 pass, which is a 5% chance.
            if (level.getRandom().nextInt(100) < 5) {
                RevuxorChickenEntity revuxorChicken = TheBrokenEaster.REVUXOR_CHICKEN.get().create(actualLevel);

                // If create returns null, the ordinary chicken spawns as usual.
                if (revuxorChicken != null) {
                    revuxorChicken.moveTo(
                            spawnedChicken.getX(),
                            spawnedChicken.getY(),
                            spawnedChicken.getZ(),
                            spawnedChicken.getYRot(),
                            spawnedChicken.getXRot()
                    );

                    revuxorChicken.finalizeSpawn(level, level.getCurrentDifficultyAt(revuxorChicken.blockPosition()),
                            MobSpawnType.NATURAL, null);

                    actualLevel.addFreshEntity(revuxorChicken);
                    // The original's spawn is cancelled only after the replacement is added.
                    event.setSpawnCancelled(true);
                }
            }
        }
    }
}
