/*
 * Replaces about 5% of server-side chicken spawns that go through spawn finalization with a
 * RevuxorChicken. The replacement copies the chicken's position and rotation. It is finalized as a
 * natural spawn using the difficulty at its block, then added to the level, and the original
 * chicken's spawn is cancelled.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class RevuxorChickenSpawnEvents {

    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        // Any Chicken subclass matches here, not only the plain chicken.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof Chicken spawnedChicken) {

            ServerLevelAccessor level = event.getLevel();

            // The event supplies a ServerLevelAccessor, which need not be a Level (a
            // world-generation region, for instance); in that case the chicken spawns unchanged.
            Level actualLevel = level instanceof Level l ? l : null;
            if (actualLevel == null) return;

            // 5% chance
            if (level.getRandom().nextInt(100) < 5) {

                // create needs a Level, which is why the accessor was narrowed above.
                RevuxorChickenEntity revuxorChicken = ModEntities.REVUXOR_CHICKEN.get().create(actualLevel);

                if (revuxorChicken != null) {
                    revuxorChicken.moveTo(
                            spawnedChicken.getX(),
                            spawnedChicken.getY(),
                            spawnedChicken.getZ(),
                            spawnedChicken.getYRot(),
                            spawnedChicken.getXRot()
                    );

                    // Finalization runs before addFreshEntity, so the entity is fully set up when
                    // it joins the level.
                    revuxorChicken.finalizeSpawn(
                            event.getLevel(),
                            event.getLevel().getCurrentDifficultyAt(revuxorChicken.blockPosition()),
                            MobSpawnType.NATURAL,
                            null
                    );

                    actualLevel.addFreshEntity(revuxorChicken);

                    // The original chicken's spawn is cancelled only when its replacement was
                    // created, so a failed create keeps the normal chicken.
                    event.setSpawnCancelled(true);
                }
            }
        }
    }
}
