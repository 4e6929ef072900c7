/*
 * Tests the Easterman with the level's random replaced for each case. The cases cover natural
 * spawning by day, game rule, player height, nearby fluid and the landing surface, then rewards
 * for the nearest player looking at a good one and curses from an evil one that is close enough.
 * They also cover its fluid clearing, its damage immunity, its saved flags and its animation
 * names. Helpers spawn an Easterman with chosen rolls, tick the server and list the overworld's
 * Eastermen, and build a saved good one that has already rewarded.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.*;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

import org.junit.jupiter.api.Test;


class EastermanTest extends ModTestBase {
    /** One spawn attempt is sure to come within this many ticks, whatever the shared timer holds. */
    private static final int INTERVAL = 48_001;

    @Test
    void aNaturalEastermanComesFromDayFiveOnlyWithMobSpawningAndNeverASecond() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // Any bound-100 roll returns 0; every other bound is drawn from a seeded generator, so the
        // spot varies but repeats between runs.
        RandomSource real = RandomSource.create(5);
        level.random = b -> b == 100 ? 0 : real.nextInt(b);
        level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = join(server, 0.5, 64, 0.5);
        // Day time starts 48002 ticks before 120000, the start of day 5, so the first run ends one
        // tick short of it.
        level.setDayTime(5 * 24_000 - INTERVAL - 1);
        assertEquals(0, run(server, INTERVAL).size(), "before day 5");
        server.getGameRules().set(GameRules.RULE_DOMOBSPAWNING, false);
        assertEquals(0, run(server, INTERVAL).size(), "doMobSpawning off");
        server.getGameRules().set(GameRules.RULE_DOMOBSPAWNING, true);
        // With the rule back on and day 5 reached, exactly one Easterman comes within the
        // interval.
        List<EastermanEntity> spawned = run(server, INTERVAL);
        assertEquals(1, spawned.size());
        EastermanEntity e = spawned.get(0);
        assertTrue(e.isNaturallySpawned());
        double d = Math.hypot(e.getX() - player.getX(), e.getZ() - player.getZ());
        // Its horizontal distance from the player must lie between 49 and 101 blocks.
        assertTrue(d >= 49 && d <= 101, "distance " + d);
        BlockPos pos = e.blockPosition();
        // It must stand at the surface height of its column, with leaves ignored.
        assertEquals(level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()), e.getY());
        // Two more intervals bring no second natural one; the list still holds only the first.
        assertEquals(List.of(e), run(server, 2 * INTERVAL));
    }

    @Test
    void aSpawnNeedsAPlayerAtY40OutOfFluidAndADrySurfaceAndOnlyNaturalOnesCount() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        level.random = b -> 0; // every 24000 ticks, 70% passes, 50 blocks toward +X, good variant
        // Day 10, past the day-5 start.
        level.setDayTime(10 * 24_000);
        // At Y 39 the player is just below the needed height of 40.
        ServerPlayer player = join(server, 0.5, 39, 0.5);
        assertEquals(0, run(server, INTERVAL).size(), "player below Y 40");
        player.moveTo(0.5, 64, 0.5);
        // Water on three sides of the player stops the spawn; the +X block is cleared afterwards
        // so only the target's surface is left to check.
        for (BlockPos side : new BlockPos[]{new BlockPos(0, 64, -1), new BlockPos(0, 64, 1), new BlockPos(1, 64, 0)}) {
            level.setBlock(side, Blocks.WATER.defaultBlockState(), 3);
        }
        assertEquals(0, run(server, INTERVAL).size(), "player beside fluid on three sides");
        level.setBlock(new BlockPos(1, 64, 0), Blocks.AIR.defaultBlockState(), 3);
        // With every roll 0 the only candidate is above block (50, 70, 0), so water there means no
        // spawn, and stone lets it land at 50.5, 71, 0.5.
        level.setBlock(new BlockPos(50, 70, 0), Blocks.WATER.defaultBlockState(), 3);
        assertEquals(0, run(server, INTERVAL).size(), "the only spot is on water");
        level.setBlock(new BlockPos(50, 70, 0), Blocks.STONE.defaultBlockState(), 3);
        // A placed Easterman far away does not block the natural spawn; both are listed, with the
        // placed one first.
        EastermanEntity placed = ModEntities.EASTERMAN.get().create(level);
        placed.moveTo(0.5, -64, 300.5);
        level.addFreshEntity(placed);
        List<EastermanEntity> all = run(server, INTERVAL);
        assertEquals(2, all.size(), "a placed Easterman does not count");
        EastermanEntity natural = all.get(1);
        assertTrue(natural.isNaturallySpawned());
        assertEquals(List.of(50.5, 71.0, 0.5), List.of(natural.getX(), natural.getY(), natural.getZ()));
    }

    @Test
    void aGoodOneRewardsTheNearestLookingPlayerOnceAndAnEvilOneCursesWithin32() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = join(server, 0.5, 64, 0.5);
        // Yaw 180 faces -Z, away from the Easterman at +Z.
        player.setYRot(180);
        // This roll script yields the good variant, as the reward below shows.
        EastermanEntity good = spawn(level, b -> b == 4 ? 3 : 0, 0.5, 64, 20.5);
        run(server, 10);
        assertFalse(good.isRemoved(), "looking away");
        assertEquals(0, player.getInventory().countItem(Items.COPPER_INGOT));
        player.setYRot(0);
        // Once the player faces it, within five ticks it gives ten copper ingots, marks itself
        // rewarded and is removed.
        run(server, 5);
        assertTrue(good.isRemoved());
        assertTrue(good.hasGivenReward());
        assertEquals(10, player.getInventory().countItem(Items.COPPER_INGOT));

        // Every roll 1 gives the evil variant.
        EastermanEntity evil = spawn(level, b -> 1, 0.5, 64, 40.5);
        run(server, 10);
        assertFalse(evil.isRemoved(), "40 blocks away");
        // At 40 blocks it does nothing; at 30 blocks it curses.
        evil.moveTo(0.5, 64, 30.5);
        run(server, 5);
        assertTrue(evil.isRemoved());
        // The curse is ten effects of 600 ticks each, and the copper stays at ten.
        assertEquals(10, player.getActiveEffects().size());
        for (MobEffectInstance effect : player.getActiveEffects()) assertEquals(600, effect.getDuration());
        assertEquals(10, player.getInventory().countItem(Items.COPPER_INGOT));
    }

    @Test
    void onlyTheNearestPlayerCountsAndALeftoverRewardIsDropped() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer far = join(server, 0.5, 64, 0.5);
        ServerPlayer near = join(server, 0.5, 64, 10.5);
        near.setYRot(180);
        // The far player, with default yaw, faces the Easterman from 20 blocks but gets nothing,
        // because the near player is the nearest.
        spawn(level, b -> 0, 0.5, 64, 20.5);
        run(server, 10);
        assertEquals(0, far.getInventory().countItem(Items.GOLD_INGOT), "a farther player looking gets nothing");
        near.setXRot(-46); // up at its centre
        near.setYRot(0);
        // 35 full slots plus 60 gold leave room for 4 more gold, so a 10-ingot reward tops the
        // stack to 64 and drops the other 6 beside the player.
        for (int slot = 0; slot < 35; slot++) near.getInventory().add(new ItemStack(Items.DIAMOND_BLOCK, 64));
        near.getInventory().add(new ItemStack(Items.GOLD_INGOT, 60));
        run(server, 5);
        assertEquals(64, near.getInventory().countItem(Items.GOLD_INGOT));
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, near.getBoundingBox().inflate(2));
        assertEquals(1, drops.size());
        assertEquals(6, drops.get(0).getItem().getCount());
        assertTrue(drops.get(0).getItem().is(Items.GOLD_INGOT));
    }

    @Test
    void itTurnsFluidOnItsLayerToCobblestoneDiesOnlyToKillKeepsItsFlagsAndAnimates() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // Water and lava four blocks off on its own Y turn to cobblestone; water at x 5 and water
        // one block up stay.
        BlockPos water = new BlockPos(4, 64, -4), lava = new BlockPos(-4, 64, 0), far = new BlockPos(5, 64, 0), up = new BlockPos(0, 65, 0);
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(lava, Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(far, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(up, Blocks.WATER.defaultBlockState(), 3);
        EastermanEntity e = spawn(level, b -> 1, 0.5, 64, 0.5);
        run(server, 5);
        assertEquals(List.of(Blocks.COBBLESTONE, Blocks.COBBLESTONE, Blocks.WATER, Blocks.WATER),
                List.of(block(level, water), block(level, lava), block(level, far), block(level, up)));

        ServerPlayer player = join(server, 100.5, 64, 0.5);
        // Neither a player's attack nor generic damage of 5000 lands, and health stays at 2048.
        assertFalse(e.hurt(level.damageSources().mobAttack(player), 5000));
        assertFalse(e.hurt(level.damageSources().generic(), 5000));
        assertEquals(2048, e.getHealth());

        // Saving and loading keep the evil variant and the natural-spawn flag.
        EastermanEntity loaded = ModEntities.EASTERMAN.get().create(level);
        loaded.load(e.saveWithoutId(new CompoundTag()));
        assertFalse(loaded.isGoodVariant());
        assertTrue(loaded.isNaturallySpawned());
        // A good one loaded with its reward flag already set stays inert: it gives no gold and is
        // not removed.
        EastermanEntity given = ModEntities.EASTERMAN.get().create(level);
        given.load(saveRewarded());
        level.addFreshEntity(given);
        player.setYRot(90);
        run(server, 10);
        assertTrue(given.isGoodVariant() && given.hasGivenReward() && !given.isRemoved());
        assertEquals(0, player.getInventory().countItem(Items.GOLD_INGOT), "a loaded one that gave stays inert");

        // The names reported go idle, Walk, idle as the flag goes off, on, off.
        assertEquals("idle", animation(e, false));
        assertEquals("Walk", animation(e, true));
        assertEquals("idle", animation(e, false));

        // The kill damage source does get through, and after one tick the removal reason is
        // KILLED.
        assertTrue(e.hurt(level.damageSources().genericKill(), Float.MAX_VALUE));
        run(server, 1);
        assertEquals(Entity.RemovalReason.KILLED, e.getRemovalReason());
    }

    /** A good Easterman that has rewarded a player looking at it, saved. */
    private static CompoundTag saveRewarded() {
        // Uses its own server, so the reward and its player stay out of the calling test's level.
        MinecraftServer server = new MinecraftServer();
        join(server, 0.5, 64, 0.5);
        EastermanEntity e = spawn(server.overworld(), b -> 0, 0.5, 64, 20.5);
        run(server, 5);
        assertTrue(e.hasGivenReward());
        return e.saveWithoutId(new CompoundTag());
    }

    private static EastermanEntity spawn(ServerLevel level, RandomSource rolls, double x, double y, double z) {
        // The rolls are swapped in only around create, so they fix whatever create draws, and the
        // level gets its earlier random back for ticking.
        RandomSource old = level.random;
        level.random = rolls;
        EastermanEntity e = ModEntities.EASTERMAN.get().create(level);
        level.random = old;
        e.moveTo(x, y, z, 0, 0);
        // A NATURAL spawn reason, which the save test reads back as the natural-spawn flag.
        e.finalizeSpawn(level, level.getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.NATURAL, null);
        level.addFreshEntity(e);
        return e;
    }

    /** Ticks the server, then gives the Eastermen in the overworld. */
    private static List<EastermanEntity> run(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
        // The box reaches 100000 blocks each way in x and z, well past the spawn distances these
        // tests produce.
        return server.overworld().getEntitiesOfClass(EastermanEntity.class, new net.minecraft.world.phys.AABB(-1e5, -1e3, -1e5, 1e5, 1e3, 1e5));
    }

    private static Block block(ServerLevel level, BlockPos pos) {
        return level.getBlockState(pos).getBlock();
    }
}
