/*
 * Runs one server-wide countdown and, each time it expires while mob spawning is on, may spawn one
 * Easterman near a random Overworld player. An attempt needs world day 10 or later, no naturally
 * spawned Easterman already loaded in the Overworld, a 70% roll, and a player at Y 40 or above who
 * is neither in fluid nor hemmed in by it. It then tries up to ten random surface spots 50 to 100
 * blocks from that player and spawns at the first spot without fluid.
 */
package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.entity.EastermanEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class EastermanSpawnEvents {

    private static final long DAY_LENGTH = 24_000L;
    private static final long MIN_WORLD_DAY = 10L;

    /**
     * Measured in ticks, so 48000 to 120000 is two to five full day cycles.
     */
    private static final int MIN_SPAWN_INTERVAL = 48_000;
    private static final int MAX_SPAWN_INTERVAL = 120_000;
    private static final int MAX_NATURAL = 1;

    private static final int MIN_SPAWN_DISTANCE = 50;
    private static final int MAX_SPAWN_DISTANCE = 100;

    private static final int MIN_PLAYER_Y = 40;

    private static final int MAX_SPAWN_ATTEMPTS = 10;

    /**
     * Static countdown shared by the whole server, where -1 means no interval has been drawn yet.
     */
    private static int ticksUntilNextAttempt = -1;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
        if (overworld == null) return;

        // Returning before the countdown means the timer pauses, rather than resets, while
        // doMobSpawning is off.
        if (!overworld.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) return;

        // The first qualifying tick only draws an interval; a nextInt bound of 72001 gives 48000
        // to 120000 inclusive.
        if (ticksUntilNextAttempt < 0) {
            ticksUntilNextAttempt = MIN_SPAWN_INTERVAL
                    + overworld.random.nextInt(MAX_SPAWN_INTERVAL - MIN_SPAWN_INTERVAL + 1);
            return;
        }

        // Because of the pre-decrement, an interval of 48000 reaches zero on the 48000th later
        // tick and falls through.
        if (--ticksUntilNextAttempt > 0) return;

        // Rescheduling happens before the remaining checks, so any failed check still waits a full
        // new interval.
        ticksUntilNextAttempt = MIN_SPAWN_INTERVAL
                + overworld.random.nextInt(MAX_SPAWN_INTERVAL - MIN_SPAWN_INTERVAL + 1);

        // Day 10 begins at day time 240000, because 239999 / 24000 is still 9.
        long currentDay = overworld.getDayTime() / DAY_LENGTH;
        if (currentDay < MIN_WORLD_DAY) return;

        // The box spans ±30 million on X and Z, so it finds every loaded Easterman in the
        // Overworld; only those flagged as naturally spawned count against the cap.
        long naturalCount = overworld.getEntitiesOfClass(
                EastermanEntity.class,
                new AABB(-30_000_000, -128, -30_000_000, 30_000_000, 2048, 30_000_000)
        ).stream().filter(EastermanEntity::isNaturallySpawned).count();
        if (naturalCount >= MAX_NATURAL) return;

        List<ServerPlayer> allPlayers = overworld.players();
        if (allPlayers.isEmpty()) return;

        // 70% per-event chance
        if (overworld.random.nextInt(100) >= 70) return;

        List<ServerPlayer> eligible = allPlayers.stream()
                .filter(p -> p.level().dimension().equals(Level.OVERWORLD))
                .filter(p -> p.getY() >= MIN_PLAYER_Y)
                .filter(p -> !isInOrSurroundedByFluid(p, overworld))
                .toList();

        if (eligible.isEmpty()) return;

        ServerPlayer target = eligible.get(overworld.random.nextInt(eligible.size()));

        for (int attempt = 0; attempt < MAX_SPAWN_ATTEMPTS; attempt++) {
            double angle = overworld.random.nextDouble() * 2.0 * Math.PI;
            int distance = MIN_SPAWN_DISTANCE
                    + overworld.random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE + 1);

            // Angle and distance pick a point on a ring. For example, angle 0 and distance 50 give
            // the target's X + 50 with Z unchanged.
            int x = Mth.floor(target.getX() + Math.cos(angle) * distance);
            int z = Mth.floor(target.getZ() + Math.sin(angle) * distance);
            // The heightmap returns the block just above the highest motion-blocking, non-leaf
            // block, so the spot sits on the surface even under trees.
            int y = overworld.getHeight(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            BlockPos spawnPos = new BlockPos(x, y, z);

            // A fluid at the spot or just below it uses up one of the ten attempts; if all ten
            // fail, nothing spawns until the next interval.
            if (isFluid(overworld, spawnPos) || isFluid(overworld, spawnPos.below())) continue;

            EastermanEntity easterman = TheBrokenEaster.EASTERMAN.get().create(overworld);
            // A null from create ends the whole event instead of trying again.
            if (easterman == null) return;

            // The Easterman is centred on the block column with a random yaw and a level pitch.
            easterman.moveTo(x + 0.5, y, z + 0.5,
                    overworld.random.nextFloat() * 360f, 0f);

            easterman.finalizeSpawn(
                    overworld,
                    overworld.getCurrentDifficultyAt(spawnPos),
                    MobSpawnType.NATURAL,
                    null
            );

            overworld.addFreshEntity(easterman);
            return;
        }
    }

    private static boolean isFluid(ServerLevel level, BlockPos pos) {
        return !level.getBlockState(pos).getFluidState().isEmpty();
    }

    /**
     * Only the four horizontal neighbours at foot level are counted. Water on three sides of a
     * one-block pier returns true, while water on two sides returns false.
     */
    private static boolean isInOrSurroundedByFluid(ServerPlayer player, ServerLevel level) {
        BlockPos feet = player.blockPosition();

        if (isFluid(level, feet)) return true;

        int fluidNeighbours = 0;
        for (BlockPos neighbour : new BlockPos[]{
                feet.north(), feet.south(), feet.east(), feet.west()
        }) {
            if (isFluid(level, neighbour)) fluidNeighbours++;
        }
        return fluidNeighbours >= 3;
    }
}
