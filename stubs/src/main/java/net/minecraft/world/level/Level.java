// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** Entities in a list and blocks in a map: every block is air unless set. */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    private static final int MIN_BUILD_HEIGHT = -64;
    /** A box around the whole world, for looking up every entity of a class. */
    protected static final AABB EVERYWHERE = new AABB(-3.0E7, -1.0E4, -3.0E7, 3.0E7, 1.0E4, 3.0E7);

    public RandomSource random = RandomSource.create();
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    /**
     * The position is ignored and a fresh default instance comes back, unlike Minecraft, which
     * works difficulty out from the world's difficulty, the time and how long the chunk has been
     * inhabited.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * The flags are ignored and the result is always true, unlike Minecraft, which returns false
     * for a position outside the build height or for a state that does not change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // The position always becomes air and isMoving is ignored, unlike Minecraft, which leaves
        // the old block's fluid in its place.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** One above the highest block set in the column, or the floor of the level where none is. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every block set counts, unlike Minecraft, whose types
        // differ in which blocks they count.
        return blocks.keySet().stream().filter(p -> p.getX() == x && p.getZ() == z)
                .mapToInt(p -> p.getY() + 1).max().orElse(MIN_BUILD_HEIGHT);
    }

    public boolean addFreshEntity(Entity entity) {
        return addEntity(entity, false);
    }

    /** Entities that come back with a chunk loaded from disk. */
    public void addLegacyChunkEntities(Stream<Entity> loaded) {
        loaded.forEach(entity -> addEntity(entity, true));
    }

    /**
     * Posts EntityJoinLevelEvent on the game bus; a mob whose spawn was cancelled, a cancelled join, or one that
     * removed the entity, keeps it out.
     */
    private boolean addEntity(Entity entity, boolean loadedFromDisk) {
        if (entity instanceof Mob mob && mob.isSpawnCancelled()
                || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk)).isCanceled() || entity.isRemoved()) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.isAlive() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public List<? extends Player> players() {
        return getEntitiesOfClass(Player.class, EVERYWHERE);
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    /** A negative distance means any distance; creative players are left out where excludeCreative is true. */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean excludeCreative) {
        Vec3 from = new Vec3(x, y, z);
        // Spectators stay in here, unlike Minecraft, which always leaves them out.
        return players().stream().filter(p -> !(excludeCreative && p.isCreative()))
                .filter(p -> distance < 0 || p.position().distanceToSqr(from) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(from))).orElse(null);
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(List<? extends T> entities, TargetingConditions conditions,
                                                       @Nullable LivingEntity looker, double x, double y, double z) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : entities) {
            double distance = entity.position().distanceToSqr(new Vec3(x, y, z));
            if (conditions.test(looker, entity) && distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        return nearest;
    }
}
