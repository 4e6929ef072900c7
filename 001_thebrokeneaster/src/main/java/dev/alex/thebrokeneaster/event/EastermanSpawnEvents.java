package dev.alex.thebrokeneaster.event;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;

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

/**
 * Spawns Eastermen naturally from the server tick, anchored on overworld players, separate from
 * vanilla mob spawning.
 */
@EventBusSubscriber(modid = "thebrokeneaster")
public class EastermanSpawnEvents {

    // 1 Minecraft day = 24000 ticks
    private static final long DAY_LENGTH = 24000L;

    // Only naturally spawn after day 5
    private static final long MIN_WORLD_DAY = 5;

    // Min / max ticks between natural spawn attempts (1-2 days)
    private static final int MIN_SPAWN_INTERVAL = 24_000;
    /**
     * Both bounds are in ticks and inclusive, so the next attempt comes 24000-48000 ticks later.
     */
    private static final int MAX_SPAWN_INTERVAL = 48_000;

    // Global cap for naturally spawned Eastermen
    private static final int MAX_NATURAL = 1;

    // Distance from player where it may spawn
    private static final int MIN_SPAWN_DISTANCE = 50;  // blocks
    private static final int MAX_SPAWN_DISTANCE = 100; // blocks

    // Must be above Y 40
    private static final int MIN_PLAYER_Y = 40;

    // We'll attempt a small number of random positions to find open air, then give up.
    private static final int MAX_SPAWN_ATTEMPTS = 10;

    // Counter for the natural-spawn timer
    private static int ticksUntilNextAttempt = -1;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
        if (overworld == null) return;

        // Respect the global doMobSpawning gamerule like vanilla
        if (!overworld.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) {
            // While the gamerule is off, the timer does not count down. It resumes from where it
            // stopped.
            return;
        }

        // Initialize timer on first use
        if (ticksUntilNextAttempt < 0) {
            // -1 means unarmed. The first tick only arms the timer, and the field is static, so it
            // is not saved with the world.
            ticksUntilNextAttempt = MIN_SPAWN_INTERVAL + overworld.random.nextInt(MAX_SPAWN_INTERVAL - MIN_SPAWN_INTERVAL + 1);
            return;
        }

        // Count down every server tick
        if (--ticksUntilNextAttempt > 0) {
            return;
        }

        // The timer is re-armed before the remaining checks, so any failed check still waits a
        // full new interval.
        ticksUntilNextAttempt = MIN_SPAWN_INTERVAL + overworld.random.nextInt(MAX_SPAWN_INTERVAL - MIN_SPAWN_INTERVAL + 1);

        // World must be at least Day 5
        long currentDay = overworld.getDayTime() / DAY_LENGTH;
        // Whole days elapsed. For example, 130000 / 24000 = 5, which passes the check.
        if (currentDay < MIN_WORLD_DAY) {
            return;
        }

        // Global limit: only MAX_NATURAL Eastermen that were naturally spawned
        long naturalCount = overworld.getEntitiesOfClass(
                EastermanEntity.class,
                new AABB(-30_000_000, -128, -30_000_000, 30_000_000, 2048, 30_000_000)
        ).stream()
                .filter(EastermanEntity::isNaturallySpawned)
                .count();

        // Only naturally spawned Eastermen count toward the cap. Others never block this spawner.
        if (naturalCount >= MAX_NATURAL) {
            return;
        }

        // Need at least one player to base spawn on
        List<ServerPlayer> allPlayers = overworld.players();
        if (allPlayers.isEmpty()) {
            return;
        }

        // 70% chance to attempt a spawn at all
        if (overworld.random.nextInt(100) >= 70) {
            // Combined with the interval, a spawn is attempted at 70% odds roughly every one to
            // two days.
            return;
        }

        // Filter for players who satisfy conditions
        List<ServerPlayer> eligiblePlayers = allPlayers.stream()
                .filter(p -> p.level().dimension().equals(Level.OVERWORLD))
                .filter(p -> p.getY() >= MIN_PLAYER_Y)
                .filter(p -> !isInOrSurroundedByFluid(p, overworld))
                .toList();

        if (eligiblePlayers.isEmpty()) {
            return;
        }

        // Pick a random eligible player to anchor the spawn
        ServerPlayer target = eligiblePlayers.get(overworld.random.nextInt(eligiblePlayers.size()));

        // Try a few random spots 50-100 blocks away from that player
        for (int i = 0; i < MAX_SPAWN_ATTEMPTS; i++) {
            double angle = overworld.random.nextDouble() * (Math.PI * 2.0);
            // The radius is 50-100 inclusive. Angle 0 with radius 50 puts the spot 50 blocks
            // toward +X.
            int radius = MIN_SPAWN_DISTANCE + overworld.random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE + 1);

            int spawnX = Mth.floor(target.getX() + Math.cos(angle) * radius);
            int spawnZ = Mth.floor(target.getZ() + Math.sin(angle) * radius);

            // This heightmap skips leaves, so the spot can be on the ground under a tree canopy
            // rather than on top of it.
            int surfaceY = overworld.getHeight(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    spawnX,
                    spawnZ
            );

            // We start spawning on the block *above* the surface
            BlockPos spawnPos = new BlockPos(spawnX, surfaceY, spawnZ);

            // Block must NOT be in fluid (the "open air" requirement)
            if (isFluid(overworld, spawnPos) || isFluid(overworld, spawnPos.below())) {
                // A spot in fluid uses up one attempt. After 10 failures, nothing spawns until the
                // next interval.
                continue;
            }

            // Create and initialize entity
            EastermanEntity easterman = ModEntities.EASTERMAN.get().create(overworld);
            // A failed create ends this cycle entirely instead of trying further spots.
            if (easterman == null) return;

            easterman.moveTo(
                    spawnX + 0.5,
                    surfaceY,
                    spawnZ + 0.5,
                    overworld.random.nextFloat() * 360.0F,
                    0.0F
            );

            // The entity is initialized before it is added, so it joins the world already set up
            // as a NATURAL spawn.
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

    private static boolean isInOrSurroundedByFluid(ServerPlayer player, ServerLevel level) {
        BlockPos pos = player.blockPosition();

        // Player literally in fluid -> don't anchor spawn around them
        if (isFluid(level, pos)) {
            return true;
        }

        // "Surrounded" check: at least 3 of the 4 horizontal neighbors are fluid
        int fluidNeighbors = 0;
        for (BlockPos n : new BlockPos[]{
                pos.north(), pos.south(), pos.east(), pos.west()
        }) {
            if (isFluid(level, n)) {
                fluidNeighbors++;
            }
        }

        // At least 3 of the 4 sides must be fluid. A player on a one-block bridge with water on
        // two sides still qualifies.
        return fluidNeighbors >= 3;
    }
}
