/*
 * Watches every mob as it finalizes its spawn on the server and sometimes swaps a spawning chicken
 * for a Revuxor chicken with the same position and facing. The replacement is created, positioned,
 * finalized as a natural spawn and added to the world, and only then is the original spawn
 * cancelled.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "thebrokeneaster", bus = EventBusSubscriber.Bus.GAME)
public class ServerEvents {
    
    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        // Both checks run before the random roll, so no random number is drawn for other mobs or
        // on the client.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof Chicken) {
            // 5% chance to replace a spawning chicken with a Revuxor chicken
            if (event.getLevel().getRandom().nextInt(100) < 5) {
                
                ServerLevelAccessor accessor = event.getLevel();
                // create and addFreshEntity need a Level, while the event only gives an accessor.
                // If the accessor is not a Level, the method returns and the chicken spawns
                // unchanged.
                Level actualLevel = accessor instanceof Level l ? l : null;
                if (actualLevel == null) return;

                RevuxorChickenEntity revuxor = ModEntities.REVUXOR_CHICKEN.get().create(actualLevel);
                if (revuxor != null) {
                    revuxor.moveTo(event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity().getYRot(), event.getEntity().getXRot());
                    // The replacement runs its own spawn setup using the difficulty at its block
                    // position, with no group data.
                    revuxor.finalizeSpawn(accessor, accessor.getCurrentDifficultyAt(revuxor.blockPosition()), MobSpawnType.NATURAL, null);
                    actualLevel.addFreshEntity(revuxor);
                    // The chicken's spawn is cancelled only after the replacement has been added,
                    // so if create fails the original chicken stays.
                    event.setSpawnCancelled(true);
                }
            }
        }
    }
}
