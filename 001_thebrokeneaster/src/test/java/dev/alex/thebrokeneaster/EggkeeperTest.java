/*
 * Runs the Eggkeeper on its own server per test: spawn() centres a keeper at (0.5, 0, 0.5), and
 * set() and blocks() write and read the two stacked blocks at x 0, z 1, just in front of it on +Z.
 * In the first test a distant creative player is only pathed to, at speed 1.0, until they look at
 * the keeper. The look sends blackout, shake and the chase sound to the client, forces survival,
 * raises speed to 1.4 and clears both blocks, and contact then kills the player and removes the
 * keeper. The second test shows that only a kill hurts it and that, never chased, it leaves on its
 * 6000th tick.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.*;

import dev.alex.thebrokeneaster.client.event.ClientBlackoutHandler;
import dev.alex.thebrokeneaster.client.event.ClientShakeHandler;
import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;


class EggkeeperTest extends ModTestBase {
    /**
     * JUnit makes a new test instance per test method by default, so each test gets a fresh server
     * and level.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    private EggkeeperEntity spawn() {
        EggkeeperEntity keeper = ModEntities.EGGKEEPER.get().create(level);
        keeper.moveTo(0.5, 0, 0.5);
        level.addFreshEntity(keeper);
        return keeper;
    }

    private void set(BlockState lower, BlockState upper) {
        level.setBlock(new BlockPos(0, 0, 1), lower, 3);
        level.setBlock(new BlockPos(0, 1, 1), upper, 3);
    }

    private List<BlockState> blocks() {
        return List.of(level.getBlockState(new BlockPos(0, 0, 1)), level.getBlockState(new BlockPos(0, 1, 1)));
    }

    @Test
    void aLookStartsTheChaseWhichDigsAndKills() {
        // The player stands 30 blocks down +Z from the keeper on the same x, and yaw 0 faces +Z,
        // so they start out looking away from it.
        ServerPlayer player = join(server, 0.5, 0, 30.5);
        player.setGameMode(GameType.CREATIVE);
        EggkeeperEntity keeper = spawn();
        BlockState stone = Blocks.STONE.defaultBlockState();
        set(stone, stone);
        server.tickServer();
        assertSame(player, keeper.getNavigation().getTarget());
        assertEquals(1.0, keeper.getNavigation().getSpeedModifier());
        assertEquals(List.of(stone, stone), blocks());
        assertEquals(0, ClientBlackoutHandler.remainingTicks);
        assertEquals(0, ClientShakeHandler.remainingTicks);
        assertEquals(List.of(), Minecraft.getInstance().getSoundManager().getPlaying());
        assertEquals(GameType.CREATIVE, player.gameMode.getGameModeForPlayer());
        assertEquals("IDLE2", animation(keeper, false));

        // Facing -Z, up at the centre of its 50-block-tall box.
        player.setYRot(180);
        // Pitch is negative to look up: with eye height 1.62, atan2(25 - 1.62, 30) is about 37.9
        // degrees, which aims the view at the box centre 25 blocks up from 30 blocks away.
        player.setXRot((float) -Math.toDegrees(Math.atan2(25 - 1.62, 30)));
        server.tickServer();
        assertEquals(60, ClientBlackoutHandler.remainingTicks);
        assertEquals(0.6f, ClientShakeHandler.intensity);
        assertEquals(5, ClientShakeHandler.remainingTicks);
        assertEquals("thebrokeneaster:eggkeeper_chase",
                Minecraft.getInstance().getSoundManager().getPlaying().get(0).getLocation().toString());
        assertEquals(GameType.SURVIVAL, player.gameMode.getGameModeForPlayer());
        assertEquals(1.4, keeper.getNavigation().getSpeedModifier(), 1e-6);
        // The frame passes moving=false yet gets RUN, so the chase and not movement picks the
        // animation.
        assertEquals("RUN", animation(keeper, false));
        BlockState air = Blocks.AIR.defaultBlockState();
        assertEquals(List.of(air, air), blocks());

        set(Blocks.BEDROCK.defaultBlockState(), Blocks.WATER.defaultBlockState());
        // Bedrock and water survive the digging, and 6000 more ticks of chasing leave the keeper
        // in place.
        for (int i = 0; i < 6000; i++) server.tickServer();
        assertEquals(List.of(Blocks.BEDROCK.defaultBlockState(), Blocks.WATER.defaultBlockState()), blocks());
        assertFalse(keeper.isRemoved(), "a chase ends the 6000-tick stay");

        // Putting the player on the keeper's spot settles it in one tick: the player dies, the
        // sound stops and the keeper leaves the level.
        player.moveTo(0.5, 0, 0.5);
        server.tickServer();
        assertTrue(player.isDeadOrDying());
        assertEquals(List.of(), Minecraft.getInstance().getSoundManager().getPlaying());
        assertFalse(level.getEntities().contains(keeper));
    }

    @Test
    void onlyKillHurtsItAndUnattendedItLeavesAfter6000Ticks() {
        EggkeeperEntity keeper = spawn();
        EggkeeperEntity other = spawn();
        // Attack and fire damage both report false, the set fire ticks don't make it burn, and it
        // keeps its full 2048 health.
        assertFalse(keeper.hurt(level.damageSources().mobAttack(other), 100));
        assertFalse(keeper.hurt(level.damageSources().inFire(), 100));
        keeper.setRemainingFireTicks(100);
        assertFalse(keeper.isOnFire());
        assertEquals(2048, keeper.getHealth());

        assertTrue(other.hurt(level.damageSources().genericKill(), Float.MAX_VALUE), "/kill");
        server.tickServer();
        assertEquals(Entity.RemovalReason.KILLED, other.getRemovalReason());

        // The loop starts at 2 because one tick already ran: 1 + 5998 = 5999 ticks leave the
        // keeper, and the next one, the 6000th, removes it.
        for (int i = 2; i < 6000; i++) server.tickServer();
        assertTrue(level.getEntities().contains(keeper));
        server.tickServer();
        assertFalse(level.getEntities().contains(keeper));
    }
}
