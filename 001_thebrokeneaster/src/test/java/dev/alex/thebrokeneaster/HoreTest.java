/*
 * Checks the Hore, which may take the place of a horse added fresh to a level, and the chat
 * invocation that pays out while one exists. The first test fixes the level's random to force that
 * roll both ways. It then checks that the Hore turns toward a joined player, ignores attack damage
 * and dies to a kill, and that a horse loaded as a legacy chunk entity stays a horse. The second
 * test puts the Hore in the Nether and the player in the overworld. A plea with an extra word does
 * nothing, while the upper-cased, padded and exact forms sent after it bring one reply and one
 * payout in total.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class HoreTest extends ModTestBase {
    private static final String INVOCATION = "Oh almighty Hore, keeper of endless riches, hear my voice and answer my plea. "
            + "From the depths of stone and the vaults of fortune, bestow upon me your sacred gift.";

    @Test
    void aJoiningHorseMayBecomeAHoreThatFacesThePlayerAndDiesOnlyToKill() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // The stub's random answers every bound with the given value: 5 keeps the horse, and 4
        // below replaces it.
        level.random = bound -> 5;
        Horse kept = horse(level);
        level.random = bound -> 4;
        Horse replaced = horse(level);
        assertTrue(replaced.isRemoved());
        // Index 1, because the kept horse is first and the replaced one is gone from the list.
        HoreEntity hore = (HoreEntity) level.getEntities().get(1);
        assertEquals(List.of(kept, hore), level.getEntities());
        assertEquals(0.0, replaced.position().distanceToSqr(hore.position()));

        // The player starts 10 blocks down +Z from the Hore at (3, 64, 7), the way yaw 0 faces.
        // After the move they are 10 blocks down +X, which is yaw -90, while the horse was placed
        // at yaw 30.
        ServerPlayer player = join(server, 3, 64, 17);
        server.tickServer();
        assertEquals(0.0F, hore.getYRot(), 1e-4);
        assertEquals(0.0F, hore.getYHeadRot(), 1e-4);
        player.moveTo(13, 64, 7);
        server.tickServer();
        assertEquals(-90.0F, hore.getYRot(), 1e-4);
        assertEquals(-90.0F, hore.getYHeadRot(), 1e-4);

        assertFalse(hore.hurt(hore.damageSources().mobAttack(player), 5.0F));
        assertEquals(1024.0F, hore.getHealth());
        assertTrue(hore.hurt(hore.damageSources().genericKill(), Float.MAX_VALUE));
        server.tickServer();
        assertTrue(hore.isRemoved());
        assertEquals(List.of(kept, player), level.getEntities());

        Horse loaded = EntityType.HORSE.create(level);
        // The random still answers 4, yet a horse arriving through a chunk load is not replaced.
        level.addLegacyChunkEntities(Stream.of(loaded));
        assertEquals(List.of(kept, player, loaded), level.getEntities());
    }

    @Test
    void theInvocationRewardsThePlayerOnceWhileAHoreExistsInAnyDimension() {
        MinecraftServer server = new MinecraftServer();
        // The player is in the overworld and the Hore in the Nether, so the check has to span
        // dimensions.
        ServerPlayer player = join(server, 5, 70, -3);
        ServerLevel nether = server.getLevel(Level.NETHER);
        HoreEntity hore = ModEntities.HORE.get().create(nether);
        nether.addFreshEntity(hore);

        player.connection.handleChat(INVOCATION + " please");
        assertTrue(player.getSystemMessages().isEmpty());
        player.connection.handleChat("  " + INVOCATION.toUpperCase() + " \n");
        player.connection.handleChat(INVOCATION);

        assertEquals(List.of("<Hore> Rest white boy, rest..."), player.getSystemMessages().stream().map(Component::getString).toList());
        List<ItemEntity> drops = server.overworld().getEntities().stream()
                .filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        // 100 stacks of 64 diamond blocks, all dropped in the overworld exactly at the player's
        // position.
        assertEquals(100, drops.size());
        assertTrue(drops.stream().allMatch(d -> d.getItem().is(Items.DIAMOND_BLOCK) && d.getItem().getCount() == 64
                && d.position().distanceToSqr(player.position()) == 0));
        assertTrue(hore.isRemoved());
        assertTrue(nether.getEntities().isEmpty());
    }

    private static Horse horse(ServerLevel level) {
        Horse horse = EntityType.HORSE.create(level);
        horse.moveTo(3, 64, 7, 30.0F, 0.0F);
        level.addFreshEntity(horse);
        return horse;
    }
}
