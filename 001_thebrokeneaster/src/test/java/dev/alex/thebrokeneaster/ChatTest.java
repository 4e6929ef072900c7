/*
 * Tests the chat message 67 with the level's random fixed for each case, so one roll picks the
 * outcome. Roll 0 teleports the sender to the overworld at Y -80, roll 800 kills them and credits
 * the nearest eggkeeper or the player, and roll 995 bans them and places a NewBanEntity on them.
 * The second test follows a ban through the delayed kick, a data save, rejoins, and a ban added
 * directly through BanSavedData.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;
import dev.alex.thebrokeneaster.entity.custom.NewBanEntity;
import dev.alex.thebrokeneaster.entity.data.BanSavedData;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ChatTest extends ModTestBase {
    @Test
    void sixtySevenTeleportsKillsOrBansByTheRoll() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.overworld();
        // Every level's random now returns 0 for any bound, the roll that picks the teleport.
        server.getAllLevels().forEach(level -> level.random = bound -> 0);
        ServerPlayer player = join(server, 10, 64, 20);
        // The padded message still triggers, as the move from Y 64 to Y -80 shows.
        player.connection.handleChat(" 67 ");
        assertAt(overworld, new Vec3(10.5, -80, 20.5), player);
        // The player already stands at the target, so this only checks that "6 7" moves them
        // nowhere else.
        player.connection.handleChat("6 7");
        assertAt(overworld, new Vec3(10.5, -80, 20.5), player);
        player.teleportTo(server.getLevel(Level.NETHER), 3, 64, 4, 0, 0);
        player.connection.handleChat("67");
        // From the Nether the landing is scaled by 8: x 3 and z 4 become 24.5 and 32.5 in the
        // overworld.
        assertAt(overworld, new Vec3(24.5, -80, 32.5), player);
        player.teleportTo(server.getLevel(Level.END), 100, 64, -40, 0, 0);
        player.connection.handleChat("67");
        // From the End the player lands at the overworld origin block centre, whatever the End
        // position was.
        assertAt(overworld, new Vec3(0.5, -80, 0.5), player);

        // Roll 800 picks the kill. The only eggkeeper, at x 1100, is about 1090 blocks away, and
        // the damage is credited to the player.
        overworld.random = bound -> 800;
        eggkeeper(overworld, 1100);
        player.connection.handleChat("67");
        assertTrue(player.isDeadOrDying());
        assertSame(player, player.getLastDamageSource().getEntity());
        ServerPlayer second = join(server, 0, -80, 0);
        // Eggkeepers now stand at x 1100, 600 and -300 on the second player's layer, and the one
        // at -300, being nearest, gets the credit.
        eggkeeper(overworld, 600);
        EggkeeperEntity nearest = eggkeeper(overworld, -300);
        second.connection.handleChat("67");
        assertTrue(second.isDeadOrDying());
        assertSame(nearest, second.getLastDamageSource().getEntity());

        // Roll 995 picks the ban: a NewBanEntity lands exactly on the player, targets them, and
        // leaves them alive.
        overworld.random = bound -> 995;
        ServerPlayer third = join(server, 7, 64, -2);
        third.connection.handleChat("67");
        NewBanEntity donos = (NewBanEntity) overworld.getEntities().stream().filter(NewBanEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(0.0, third.position().distanceToSqr(donos.position()));
        assertEquals(third.getUUID(), donos.getTargetPlayerUUID());
        assertTrue(BanSavedData.get(server).isBanned(third.getUUID()));
        assertTrue(third.isAlive());
    }

    @Test
    void theDonosAndTheLoginKickABannedPlayerAndTheBanSurvivesASave() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = join(server, 0, 64, 0);
        server.overworld().random = bound -> 999;
        player.connection.handleChat("67");
        // No kick in the first 19 ticks after the chat; it comes on the 20th.
        for (int tick = 1; tick < 20; tick++) server.tickServer();
        assertNull(player.connection.getDisconnectReason());
        server.tickServer();
        assertKicked(server, player, "Don't even joke, lad.");

        BanSavedData before = BanSavedData.get(server);
        // After the save, BanSavedData.get hands back a different instance, so the kicks that
        // follow show that the ban was kept.
        server.overworld().getDataStorage().save();
        assertNotSame(before, BanSavedData.get(server));
        server.getPlayerList().placeNewPlayer(player);
        server.tickServer();
        assertKicked(server, player, "You have been punished.");
        // Ticks 21 to 38 pass before a second rejoin, which is again kicked on the tick after
        // joining.
        for (int tick = 21; tick < 39; tick++) server.tickServer();
        server.getPlayerList().placeNewPlayer(player);
        server.tickServer();
        assertKicked(server, player, "You have been punished.");

        // A player banned only through addBan gets the chat ban's message, while a free player who
        // joins in the same tick stays connected.
        ServerPlayer banned = new ServerPlayer(server, server.overworld());
        BanSavedData.get(server).addBan(banned.getUUID());
        server.getPlayerList().placeNewPlayer(banned);
        ServerPlayer free = join(server, 0, 64, 0);
        server.tickServer();
        assertKicked(server, banned, "Don't even joke, lad.");
        assertSame(free, server.getPlayerList().getPlayer(free.getUUID()));
        assertNull(free.connection.getDisconnectReason());
    }

    /**
     * Places an eggkeeper at Y -80 and z 0, the layer that the teleports land on.
     */
    private static EggkeeperEntity eggkeeper(ServerLevel level, double x) {
        EggkeeperEntity eggkeeper = ModEntities.EGGKEEPER.get().create(level);
        eggkeeper.moveTo(x, -80, 0);
        level.addFreshEntity(eggkeeper);
        return eggkeeper;
    }

    /**
     * Requires both the same level and a squared distance of exactly zero.
     */
    private static void assertAt(Level level, Vec3 position, ServerPlayer player) {
        assertSame(level, player.level());
        assertEquals(0.0, position.distanceToSqr(player.position()));
    }

    /**
     * Checks the disconnect text and that the player list no longer finds the player by UUID.
     */
    private static void assertKicked(MinecraftServer server, ServerPlayer player, String reason) {
        assertEquals(reason, player.connection.getDisconnectReason().getString());
        assertNull(server.getPlayerList().getPlayer(player.getUUID()));
    }
}
