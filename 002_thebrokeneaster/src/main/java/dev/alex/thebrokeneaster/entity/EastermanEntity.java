/*
 * A mob that takes damage only from kill-type damage and turns fluid around its feet into
 * cobblestone. When spawned naturally, it acts once on the nearest player and then removes itself.
 * finalizeSpawn decides whether the spawn is natural and, for natural spawns, picks the good or
 * bad variant at random; both flags are synced entity data and are saved to NBT together with the
 * reward flag. On the server, aiStep checks every ten ticks: the good variant follows the player
 * through MoveTowardsPlayerGoal and gives ores once it is looked at, and the bad variant applies
 * harmful effects once the player is close. Mobs created any other way keep the defaults and skip
 * the reward logic.
 */
package dev.alex.thebrokeneaster.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EastermanEntity extends PathfinderMob implements GeoAnimatable {
    /**
     * Synced so client and server agree on the variant; the default of true makes a mob that
     * wasn't spawned naturally count as good.
     */
    private static final EntityDataAccessor<Boolean> GOOD_VARIANT = 
            SynchedEntityData.defineId(EastermanEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> NATURALLY_SPAWNED = 
            SynchedEntityData.defineId(EastermanEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Server-side and not synced; it is set just before the mob discards itself and is saved to
     * NBT.
     */
    private boolean hasGivenReward = false;
    
    /**
     * LOOK_RANGE is the block radius for finding the nearest player and for the chase goal, and
     * DEBUFF_RANGE is how close the bad variant needs the player to be. CHECK_INTERVAL is in
     * ticks, so 10 means twice a second at 20 ticks per second.
     */
    private static final int LOOK_RANGE = 128;
    private static final int DEBUFF_RANGE = 16;
    private static final int CHECK_INTERVAL = 10;

    // Only /kill-style damage can hurt this entity
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every other damage type returns false before the parent runs, so it deals nothing; the
        // 2048 max health only matters against kill damage.
        if (source.is(DamageTypes.GENERIC_KILL)) {
            return super.hurt(source, amount);
        }
        return false;
    }

    public EastermanEntity(EntityType<? extends EastermanEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(GOOD_VARIANT, true);
        builder.define(NATURALLY_SPAWNED, false);
    }

    public boolean isGoodVariant() {
        return entityData.get(GOOD_VARIANT);
    }

    public boolean isNaturallySpawned() {
        return entityData.get(NATURALLY_SPAWNED);
    }

    public boolean hasGivenReward() {
        return hasGivenReward;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2048.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority: floating comes first, then the chase goal, whose MOVE and
        // LOOK flags keep the look and stroll goals below from running at the same time.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MoveTowardsPlayerGoal(this, 1.0D, LOOK_RANGE));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        // Only NATURAL spawns set the flags; spawn eggs, commands and other spawn types keep
        // NATURALLY_SPAWNED false and GOOD_VARIANT true. nextBoolean gives each natural spawn even
        // odds of either variant.
        if (spawnType == MobSpawnType.NATURAL) {
            entityData.set(NATURALLY_SPAWNED, true);
            entityData.set(GOOD_VARIANT, this.random.nextBoolean());
        }
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Turn any fluid in a 9x9 area at foot level into cobblestone
        if (!level().isClientSide() && this.tickCount % 5 == 0) {
            BlockPos feet = this.blockPosition();

            for (int dx = -4; dx <= 4; dx++) {
                for (int dz = -4; dz <= 4; dz++) {
                    BlockPos check = feet.offset(dx, 0, dz);

                    // The fluid state is non-empty for source, flowing and waterlogged blocks, so
                    // all of these are replaced.
                    if (!level().getBlockState(check).getFluidState().isEmpty()) {
                        // UPDATE_ALL notifies neighbouring blocks and sends the change to clients.
                        level().setBlock(
                                check,
                                Blocks.COBBLESTONE.defaultBlockState(),
                                Block.UPDATE_ALL
                        );
                    }
                }
            }
        }
        
        if (level().isClientSide()) return;
        
        if (isNaturallySpawned() && !hasGivenReward) {
            if (this.tickCount % CHECK_INTERVAL == 0) {
                // With no player within 128 blocks, aiStep ends here until the next check.
                Player player = level().getNearestPlayer(this, (double) LOOK_RANGE);
                if (player == null) return;
                
                if (isGoodVariant()) {
                    // The look test is repeated every interval until it passes.
                    if (isPlayerLookingAt(player)) {
                        giveOreIngots(player);
                        hasGivenReward = true;
                        this.discard();
                    }
                } else {
                    // The distance is measured between entity positions; for example, a player
                    // 15.9 blocks away triggers the debuffs and one 16.1 blocks away does not.
                    if (this.distanceTo(player) <= DEBUFF_RANGE) {
                        applyDebuffs(player);
                        hasGivenReward = true;
                        this.discard();
                    }
                }
            }
        }
    }
    
    /**
     * Takes the direction from the player's eyes to the mob's middle height, normalizes it, and
     * compares it with the player's unit view vector. A dot product above 0.97 means the angle is
     * under about 14 degrees, since cos 14° ≈ 0.970. A partial tick of 1.0 uses the current
     * rotation.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 look = player.getViewVector(1.0F);
        Vec3 toEntity = this.position()
                .add(0, this.getBbHeight() / 2, 0)
                .subtract(player.getEyePosition())
                .normalize();
        
        return look.dot(toEntity) > 0.97;
    }
    
    private void giveOreIngots(Player player) {
        ItemStack[] options = {
                new ItemStack(Items.GOLD_INGOT, 10),
                new ItemStack(Items.DIAMOND, 10),
                new ItemStack(Items.IRON_INGOT, 10),
                new ItemStack(Items.COPPER_INGOT, 10)
        };
        // nextInt(4) picks one of the four stacks with equal odds.
        ItemStack reward = options[this.random.nextInt(options.length)].copy();
        
        // If the inventory can't take the whole stack, what remains is dropped at the player.
        if (!player.getInventory().add(reward)) {
            player.drop(reward, false);
        }
    }
    
    private void applyDebuffs(Player player) {
        // 600 ticks is 30 seconds at 20 ticks per second; amplifiers count from 0, so an amplifier
        // of 5 is level VI.
        int duration = 600;
        
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration, 5));
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, duration, 2));
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 4));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, duration, 2));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, duration, 0));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, duration, 5));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, duration, 5));
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, 1));
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, duration, 2));
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, duration, 0));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("GoodVariant", isGoodVariant());
        tag.putBoolean("NaturallySpawned", isNaturallySpawned());
        tag.putBoolean("HasGivenReward", hasGivenReward);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // getBoolean returns false for an absent key, so a tag without these entries loads as
        // non-natural, with no reward given.
        entityData.set(GOOD_VARIANT, tag.getBoolean("GoodVariant"));
        entityData.set(NATURALLY_SPAWNED, tag.getBoolean("NaturallySpawned"));
        hasGivenReward = tag.getBoolean("HasGivenReward");
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public double getTick(Object object) {
        return this.tickCount;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named main, with a 4-tick transition between animations, driven by
        // animationPredicate.
        controllers.add(new AnimationController<>(this, "main", 4, this::animationPredicate));
    }

    private PlayState animationPredicate(AnimationState<EastermanEntity> state) {
        // Plays the looping Walk clip while moving and idle otherwise; the names must match the
        // clips in the animation file, and CONTINUE keeps the controller playing.
        if (state.isMoving()) {
            state.getController().setAnimation(
                    RawAnimation.begin().then("Walk", Animation.LoopType.LOOP)
            );
        } else {
            state.getController().setAnimation(
                    RawAnimation.begin().then("idle", Animation.LoopType.LOOP)
            );
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Chase goal for the natural good variant: it finds the nearest player within range, then each
     * tick looks at that player and paths toward them until the reward is given, the player dies
     * or the player leaves the range.
     */
    static class MoveTowardsPlayerGoal extends Goal {
        private final EastermanEntity mob;
        private final double speedModifier;
        private final float range;
        private Player target;

        MoveTowardsPlayerGoal(EastermanEntity mob, double speed, float range) {
            this.mob = mob;
            this.speedModifier = speed;
            this.range = range;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Bad, non-natural or already rewarded mobs never start the goal, which leaves them to
            // the lower-priority wandering goals.
            if (!mob.isNaturallySpawned() || !mob.isGoodVariant() || mob.hasGivenReward()) {
                return false;
            }
            target = mob.level().getNearestPlayer(mob, range);
            return target != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Unlike canUse, this doesn't search for a nearer player, so the first target is kept
            // while it stays valid.
            return target != null && target.isAlive() && !mob.hasGivenReward() && mob.distanceTo(target) <= range;
        }

        @Override
        public void stop() {
            // Clearing the target lets the next canUse pick a fresh one.
            mob.getNavigation().stop();
            target = null;
        }

        @Override
        public void tick() {
            if (target == null) return;
            
            mob.getLookControl().setLookAt(target, 30F, 30F);
            // Called every tick, so the path follows the player's current position.
            mob.getNavigation().moveTo(target, speedModifier);
        }
    }
}
