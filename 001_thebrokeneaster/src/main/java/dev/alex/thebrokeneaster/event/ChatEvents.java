/*
 * Reacts to chat and logins with joke punishments and rewards. A chat message of exactly 67 rolls
 * 0–999 to pick a teleport to Y −80 in the overworld, a lethal hit, or a rare Donos spawn that
 * also records a ban in BanSavedData. On login, a banned player is disconnected with a message
 * chosen by whether they were kicked before. The invocation handler drops diamond blocks and
 * removes every Hore, but only when at least one Hore is loaded in any dimension.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;
import dev.alex.thebrokeneaster.entity.custom.NewBanEntity;
import dev.alex.thebrokeneaster.entity.data.BanSavedData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class ChatEvents {
    private static final double NETHER_SCALE = 8.0;
    private static final String HORE_INVOCATION = "oh almighty hore, keeper of endless riches, hear my voice and answer my plea. from the depths of stone and the vaults of fortune, bestow upon me your sacred gift.";

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        String message = event.getRawText().trim();
        // The text is trimmed but not lowercased, so surrounding spaces are ignored and everything
        // else must match exactly.
        if (!"67".equals(message)) return;

        ServerPlayer player = event.getPlayer();
        // nextInt(1000) gives 0–999, so the bands below cover 800, 195 and 5 of the 1000 values.
        int roll = player.level().random.nextInt(1000);

        if (roll < 800) {
            // 80%: Teleport to Y -80
            ServerLevel overworld = player.server.overworld();
            ResourceKey<Level> currentDim = player.level().dimension();

            double destX;
            double destZ;

            // Scale for Nether, Safe-mode for End, Direct for Overworld
            if (currentDim.equals(Level.NETHER)) {
                // Nether coordinates are multiplied by 8 to reach the matching overworld spot,
                // e.g. X 100 becomes 800.
                destX = player.getX() * NETHER_SCALE;
                destZ = player.getZ() * NETHER_SCALE;
            } else if (currentDim.equals(Level.END)) {
                destX = 0.0;
                destZ = 0.0;
            } else {
                destX = player.getX();
                destZ = player.getZ();
            }

            // The 0.5 offset is added after scaling, so it centres the player on a block only when
            // the coordinate was a whole number.
            player.teleportTo(
                    overworld, destX + 0.5, -80.0, destZ + 0.5, player.getYRot(), player.getXRot()
            );

        } else if (roll < 995) {
            // 19.5%: Instakill (Nearest Eggkeeper)
            EggkeeperEntity eggkeeper = player.level().getNearestEntity(
                    player.level().getEntitiesOfClass(EggkeeperEntity.class, player.getBoundingBox().inflate(1000)),
                    TargetingConditions.forNonCombat(),
                    null,
                    player.getX(), player.getY(), player.getZ()
            );

            DamageSource source = eggkeeper != null
                    ? player.damageSources().mobAttack(eggkeeper)
                    : player.damageSources().mobAttack(player); // Fallback if no eggkeeper exists

            // The amount is far above a player's normal maximum health of 20.
            player.hurt(source, 10000.0F);
        } else {
            // 0.5%: Spawn Donos at player
            ServerLevel level = (ServerLevel) player.level();
            // create may return null, in which case nothing spawns and no ban is recorded.
            NewBanEntity ban = ModEntities.DONOS.get().create(level);
            if (ban != null) {
                ban.setTargetPlayer(player.getUUID());
                ban.moveTo(player.getX(), player.getY(), player.getZ());
                level.addFreshEntity(ban);

                // Add to ban list
                BanSavedData.get(player.getServer()).addBan(player.getUUID());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BanSavedData data = BanSavedData.get(player.getServer());
        // Unbanned players stop here, so the kicked flag is only ever set for banned players.
        if (!data.isBanned(player.getUUID())) return;

        // Determine the message
        Component message = data.hasKickedBefore(player.getUUID()) ? Component.translatable("err.punished") : Component.translatable("err.dontevenjokelad");
        // The flag is set before the disconnect is queued, so the first kick shows dontevenjokelad
        // and every later login shows punished.
        data.markKicked(player.getUUID());

        // Kick the player on the server thread
        player.getServer().execute(() -> {
            // Use the disconnect method on the connection object rather than the player
            player.connection.disconnect(message);
        });
    }

    @SubscribeEvent
    public static void onHoreInvocation(ServerChatEvent event) {
        // Case and surrounding spaces are ignored, but punctuation and inner spacing must match
        // the constant exactly.
        String message = event.getRawText().trim().toLowerCase();

        if (!message.equals(HORE_INVOCATION)) return;

        ServerPlayer player = event.getPlayer();
        // Items drop in the speaker's own level even when the Hores were found in another
        // dimension.
        ServerLevel level = (ServerLevel) player.level();

        // Define a massive bounding box for dimension checks
        AABB everything = new AABB(-30000000, -2048, -30000000, 30000000, 2048, 30000000);
        List<HoreEntity> foundHores = new ArrayList<>();

        // Check every dimension for Hores
        for (ServerLevel lvl : player.getServer().getAllLevels()) {
            // Each level is queried with the same huge box, so the list gathers the loaded Hores
            // from every dimension.
            foundHores.addAll(lvl.getEntitiesOfClass(HoreEntity.class, everything));
        }

        // With no Hore found, nothing happens: no message and no items.
        if (foundHores.isEmpty()) return;

        // Send the message
        player.sendSystemMessage(Component.literal("<Hore> Rest white boy, rest..."));

        // Spawn Diamond Blocks
        for (int i = 0; i < 100; i++) {
            // 100 stacks of 64 give 6,400 diamond blocks, all spawned at the player's feet.
            ItemEntity drop = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), new ItemStack(Items.DIAMOND_BLOCK, 64));
            level.addFreshEntity(drop);
        }

        // Despawn all found Hores
        for (HoreEntity hore : foundHores) {
            // Every collected Hore is removed, so repeating the invocation does nothing until
            // another Hore exists.
            hore.discard();
        }
    }
}
