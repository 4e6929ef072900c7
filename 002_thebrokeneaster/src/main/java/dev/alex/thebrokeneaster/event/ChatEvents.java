/*
 * Reacts to a chat message that reads exactly 67 once surrounding whitespace is trimmed, and acts
 * on the sender. Usually it teleports them into the Overworld at a fixed height of -80, and
 * otherwise it deals them 10000 damage. The destination's X and Z depend on the dimension the
 * player is in.
 */
package dev.alex.thebrokeneaster.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class ChatEvents {

    /**
     * Nether-to-Overworld coordinate ratio, so a Nether X of 12.5 maps to 100.
     */
    private static final double NETHER_SCALE = 8.0;

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        String message = event.getRawText().trim();

        if (!"67".equals(message)) return;

        ServerPlayer player = event.getPlayer();

        // nextInt(100) yields 0 to 99, so 99 of the 100 values pick the teleport and only the
        // value 99 triggers the damage branch.
        boolean save = player.level().random.nextInt(100) < 99;

        if (save) {
            ServerLevel overworld = player.server.overworld();
            ResourceKey<Level> currentDim = player.level().dimension();

            double destX;
            double destZ;

            if (currentDim.equals(Level.NETHER)) {
                destX = player.getX() * NETHER_SCALE;
                destZ = player.getZ() * NETHER_SCALE;
            } else if (currentDim.equals(Level.END)) {
                // The End always maps to the Overworld origin column, whatever the player's
                // position there.
                destX = 0;
                destZ = 0;
            } else {
                // From the Overworld or anywhere else: stay at your XZ
                destX = player.getX();
                destZ = player.getZ();
            }

            // Both axes get half a block added, the player keeps their yaw and pitch, and Y is
            // always -80 whatever the source height.
            player.teleportTo(
                    overworld,
                    destX + 0.5,
                    -80.0,
                    destZ + 0.5,
                    player.getYRot(),
                    player.getXRot()
            );
        } else {
            // The player is recorded both as the attacker behind the mob-attack damage and as its
            // victim.
            DamageSource ds = player.damageSources().mobAttack(player);
            player.hurt(ds, 10000.0F);
        }
    }
}
