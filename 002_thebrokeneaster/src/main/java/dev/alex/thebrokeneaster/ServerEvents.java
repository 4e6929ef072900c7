/*
 * Handles two server-side events. A chat message of exactly "67" usually teleports the player into
 * the Overworld at Y -80, mapping Nether coordinates by NETHER_SCALE and sending End players to
 * the origin; otherwise it deals 10000 damage. Each chicken whose spawn is being finalized has a
 * 5% chance of being replaced by a Revuxor chicken at the same position and rotation.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.entity.RevuxorChickenEntity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class ServerEvents {

    private static final double NETHER_SCALE = 8.0;

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        // Because the text is trimmed, " 67 " also triggers the handler. The raw text is checked,
        // not the formatted chat message.
        String message = event.getRawText().trim();
        if (!"67".equals(message)) return;

        ServerPlayer player = event.getPlayer();
        // nextInt(100) returns 0 to 99, so rolls 0 to 98 teleport (99 in 100) and only a roll of
        // 99 reaches the damage branch.
        if (player.level().random.nextInt(100) < 99) {
            ServerLevel overworld = player.server.overworld();
            ResourceKey<Level> currentDim = player.level().dimension();
            double destX, destZ;
            // For example, Nether x = 100 becomes Overworld x = 800.
            if (currentDim.equals(Level.NETHER)) {
                // Convertir de escala Nether a Overworld (× 8)
                destX = player.getX() * NETHER_SCALE;
                destZ = player.getZ() * NETHER_SCALE;
            } else if (currentDim.equals(Level.END)) {
                // Desde el End siempre spawnear en el centro del mundo
                destX = 0.0;
                destZ = 0.0;
            } else {
                destX = player.getX();
                destZ = player.getZ();
            }
            // Adding 0.5 centres the player on the block, and the player's current facing is kept.
            player.teleportTo(overworld, destX + 0.5, -80.0, destZ + 0.5, player.getYRot(), player.getXRot());
        } else {
            DamageSource source = player.damageSources().mobAttack(player);
            player.hurt(source, 10000f);
        }
    }

    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        // The replacement must be created on the server, so client-side spawns are ignored.
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Chicken spawnedChicken)) return;

        ServerLevelAccessor level = event.getLevel();
        // A ServerLevelAccessor such as a world-generation region is not a Level, so chickens
        // spawned there are never replaced.
        Level actualLevel = level instanceof Level l ? l : null;
        
        if (actualLevel == null) return;
        
        // Five of the 100 possible rolls, 0 to 4, trigger the replacement.
        if (level.getRandom().nextInt(100) < 5) {
            RevuxorChickenEntity revuxorChicken = TheBrokenEaster.REVUXOR_CHICKEN.get().create(actualLevel);
            if (revuxorChicken != null) {
                revuxorChicken.moveTo(
                    spawnedChicken.getX(),
                    spawnedChicken.getY(),
                    spawnedChicken.getZ(),
                    spawnedChicken.getYRot(),
                    spawnedChicken.getXRot()
                );
                
                revuxorChicken.finalizeSpawn(
                    level,
                    level.getCurrentDifficultyAt(revuxorChicken.blockPosition()),
                    MobSpawnType.NATURAL,
                    null
                );
                
                // If create returns null, the event is not cancelled and the original chicken
                // spawns as usual.
                actualLevel.addFreshEntity(revuxorChicken);
                // The original's spawn is cancelled only after the replacement has been added.
                event.setSpawnCancelled(true);
            }
        }
    }
}
