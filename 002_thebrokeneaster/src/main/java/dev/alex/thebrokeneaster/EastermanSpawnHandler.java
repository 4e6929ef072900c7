package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.entity.EastermanEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "thebrokeneaster")
public class EastermanSpawnHandler {

    // Ticks entre cada intento de spawn natural (≈15 segundos en la práctica)
    private static final int SPAWN_INTERVAL = 300;
    // Número máximo de Eastermans naturales simultáneos
    private static final int MAX_NATURAL = 1;
    // Distancia mínima y máxima respecto al jugador donde puede spawnear
    private static final int MIN_SPAWN_DISTANCE = 50;
    private static final int MAX_SPAWN_DISTANCE = 100;
    // Bloqueo total del spawn por debajo de esta altura del jugador
    private static final int MIN_PLAYER_Y = 40;
    // Intentos máximos para encontrar posición válida por tick
    private static final int MAX_SPAWN_ATTEMPTS = 10;

    /**
     * Shared static counter. It lives in memory only and starts again from zero on every server
     * start.
     */
    private static int spawnTicker = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
        if (overworld == null) return;

        // Respetar la regla gamerule doMobSpawning
        if (!overworld.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) return;

        // The counter only advances on ticks where the overworld exists and doMobSpawning is true.
        // A check runs on every 300th such tick.
        if (++spawnTicker < SPAWN_INTERVAL) return;
        spawnTicker = 0;

        // Contar Eastermans naturales existentes en el mundo
        long naturalCount = overworld.getEntitiesOfClass(EastermanEntity.class,
                new AABB(-30_000_000, -128, -30_000_000, 30_000_000, 2048, 30_000_000))
                .stream()
                .filter(EastermanEntity::isNaturallySpawned)
                .count();
        // The box covers the full world border, so every loaded natural Easterman counts. Summoned
        // ones are not counted.
        if (naturalCount >= MAX_NATURAL) return;

        // Elegir un jugador como ancla para el spawn
        List<ServerPlayer> allPlayers = overworld.players();
        // The counter was already reset, so a skip here, or a failed 70% roll, waits a full
        // interval.
        if (allPlayers.isEmpty()) return;

        // 70% de probabilidad por intento
        if (overworld.random.nextInt(100) >= 70) return;

        // Solo jugadores en Overworld, por encima de Y=40 y sin mar abierto
        List<ServerPlayer> eligible = allPlayers.stream()
                .filter(p -> p.level().dimension().equals(Level.OVERWORLD))
                .filter(p -> p.getY() >= MIN_PLAYER_Y)
                .filter(p -> !isInOrSurroundedByFluid(p, overworld))
                .toList();
        if (eligible.isEmpty()) return;

        // One eligible player is picked uniformly at random as the anchor.
        ServerPlayer target = eligible.get(overworld.random.nextInt(eligible.size()));

        for (int i = 0; i < MAX_SPAWN_ATTEMPTS; i++) {
            double angle = overworld.random.nextDouble() * Math.PI * 2;
            // nextInt(51) gives 0..50, so the distance falls between 50 and 100 blocks inclusive.
            int dist = MIN_SPAWN_DISTANCE + overworld.random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE + 1);
            int x = Mth.floor(target.getX() + Math.cos(angle) * dist);
            int z = Mth.floor(target.getZ() + Math.sin(angle) * dist);
            // The heightmap ignores leaves, so y is the free block above the ground or canopy
            // floor, and pos.below() is the ground block.
            int y = overworld.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);

            // Evitar agua en la posición de spawn y en el bloque de suelo
            if (isFluid(overworld, pos) || isFluid(overworld, pos.below())) continue;

            EastermanEntity easterman = TheBrokenEaster.EASTERMAN.get().create(overworld);
            // A failed create ends this cycle entirely instead of trying the next position.
            if (easterman == null) return;

            // Adding 0.5 centres the mob on the block.
            easterman.moveTo(x + 0.5, y, z + 0.5, overworld.random.nextFloat() * 360f, 0);
            easterman.finalizeSpawn(overworld, overworld.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
            overworld.addFreshEntity(easterman);
            // At most one spawn per cycle. If all ten positions hit fluid, nothing spawns until
            // the next cycle.
            return;
        }
    }

    /**
     * Devuelve true si el bloque contiene algún fluido (agua o lava).
     */
    private static boolean isFluid(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return !state.getFluidState().isEmpty();
    }

    private static boolean isInOrSurroundedByFluid(ServerPlayer player, ServerLevel level) {
        BlockPos center = player.blockPosition();

        // ¿El jugador está dentro de agua o lava?
        if (isFluid(level, center)) return true;

        // ¿Tiene líquido en al menos 3 de las 4 direcciones cardinales a su altura?
        int fluidFaces = 0;
        BlockPos[] nearby = {
            center.north(), center.south(), center.east(), center.west()
        };
        for (BlockPos p : nearby) {
            if (isFluid(level, p)) fluidFaces++;
        }
        // Counts only the four cardinal blocks at foot level. Diagonals and the block below are
        // ignored.
        return fluidFaces >= 3;
    }
}
