package dev.alex.thebrokeneaster;

import net.minecraft.world.entity.animal.Chicken;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "thebrokeneaster", bus = EventBusSubscriber.Bus.GAME)
public class ServerEvents {
    
    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        // The replacement happens only on the server, and nextInt(100) < 5 passes for 5 of the 100
        // possible values.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof Chicken) {
            // 5% chance to replace a spawning chicken with a Revuxor chicken
            if (event.getLevel().getRandom().nextInt(100) < 5) {
                
                net.minecraft.world.level.LevelAccessor accessor = event.getLevel();
                // create, finalizeSpawn and addFreshEntity need a full Level, so a spawn reported
                // through any other accessor keeps its ordinary chicken.
                net.minecraft.world.level.Level actualLevel = accessor instanceof net.minecraft.world.level.Level ? (net.minecraft.world.level.Level) accessor : null;
                if (actualLevel == null) return;

                dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity revuxor = dev.alex.thebrokeneaster.entity.ModEntities.REVUXOR_CHICKEN.get().create(actualLevel);
                if (revuxor != null) {
                    revuxor.moveTo(event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity().getYRot(), event.getEntity().getXRot());
                    // A server-side Level is also a ServerLevelAccessor, which is what makes this
                    // cast hold.
                    revuxor.finalizeSpawn((net.minecraft.world.level.ServerLevelAccessor) accessor, accessor.getCurrentDifficultyAt(revuxor.blockPosition()), net.minecraft.world.entity.MobSpawnType.NATURAL, null);
                    actualLevel.addFreshEntity(revuxor);
                    // The chicken's spawn is cancelled only after the replacement has been added,
                    // so if create fails the original chicken stays.
                    event.setSpawnCancelled(true);
                }
            }
        }
    }
}
