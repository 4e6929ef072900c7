/*
 * Replaces a horse newly joining a server level with a Hore at the same position and rotation,
 * with a 5 in 1000 chance per join.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.horse.Horse;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class HoreSpawnEvents {
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Replacement happens only on the server. A horse loaded from disk rolled when it first
        // joined, so it does not roll again.
        if (event.getLevel().isClientSide() || event.loadedFromDisk()) return;

        // The pattern also matches subclasses of Horse.
        if (event.getEntity() instanceof Horse horse) {
            RandomSource random = horse.level().random;

            // 5 in 1000 chance (0.5%)
            if (random.nextInt(1000) < 5) {
                ServerLevel level = (ServerLevel) horse.level();

                // Create Hore
                HoreEntity hore = ModEntities.HORE.get().create(level);
                // If create fails, the horse is kept, so a horse is only discarded after a Hore
                // has been added in its place.
                if (hore != null) {
                    hore.moveTo(horse.getX(), horse.getY(), horse.getZ(), horse.getYRot(), horse.getXRot());

                    level.addFreshEntity(hore);

                    horse.discard();
                }
            }
        }
    }
}
