package dev.alex.thebrokeneaster.entity.custom;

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

/**
 * Huge passive mob. It acts once: it either rewards or curses the nearest player who looks at it,
 * then removes itself. It also turns nearby fluids into cobblestone.
 */
public class EastermanEntity extends PathfinderMob implements GeoAnimatable {
    // Synced data for variant and spawn method
    private static final EntityDataAccessor<Boolean> GOOD_VARIANT = SynchedEntityData.defineId(EastermanEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced so clients see the values. Both are also saved to NBT under their own keys.
     */
    private static final EntityDataAccessor<Boolean> NATURALLY_SPAWNED = SynchedEntityData.defineId(EastermanEntity.class, EntityDataSerializers.BOOLEAN);

    // Track if reward/curse has been given
    private boolean hasGivenReward = false;

    // Check ranges
    private static final int LOOK_RANGE = 128; // Range to check if player is looking at him
    private static final int DEBUFF_RANGE = 32; // Range to apply debuffs
    /**
     * 5 ticks is a quarter second at 20 ticks per second. The fluid scan and the look check both
     * use it.
     */
    private static final int CHECK_INTERVAL = 5; // Check every 5 ticks for performance

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only allow kill damage (void/command kills)
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD)) {
            // These are the only damage types that get through. tickDeath then removes the entity
            // at once.
            return super.hurt(source, amount);
        }
        return false;
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    public EastermanEntity(EntityType<? extends EastermanEntity> entityType, Level level) {
        super(entityType, level);
    }
    
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // These defaults stay for any spawn path that never calls finalizeSpawn.
        super.defineSynchedData(builder);
        // Default to good variant, will be randomized when spawned
        builder.define(GOOD_VARIANT, true);
        // Default to not naturally spawned, set when finalizeSpawn runs
        builder.define(NATURALLY_SPAWNED, false);
    }

    // Getters for variant and spawn type
    public boolean isGoodVariant() {
        return this.entityData.get(GOOD_VARIANT);
    }

    public boolean isNaturallySpawned() {
        return this.entityData.get(NATURALLY_SPAWNED);
    }

    public boolean hasGivenReward() {
        return this.hasGivenReward;
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2048.0) // 1024 hearts - basically indestructible
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }
    
    @Override
    protected void registerGoals() {
        // Lower numbers run first, so staying afloat outranks watching players and wandering.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }
    
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        // Any spawn that goes through finalizeSpawn counts as natural
        this.entityData.set(NATURALLY_SPAWNED, true);

        // Randomize variant: 50% good, 50% evil
        boolean isGood = this.random.nextBoolean();
        // Rolled again on every call, so calling finalizeSpawn on an existing entity can flip the
        // variant.
        this.entityData.set(GOOD_VARIANT, isGood);

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Environmental effects - convert fluids to cobblestone every 5 ticks (~1/4 second)
        if (!level().isClientSide() && this.tickCount % CHECK_INTERVAL == 0) {
            // Only the entity's own Y layer is scanned: a 9 by 9 square of 81 blocks. Fluids above
            // or below are left alone.
            BlockPos pos = this.blockPosition();
            int radius = 4;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos waterPos = pos.offset(x, 0, z);
                    if (!level().getBlockState(waterPos).getFluidState().isEmpty()) {
                        // Any block holding fluid, including lava and waterlogged blocks, is
                        // replaced whole. UPDATE_ALL updates neighbours and sends the change to
                        // clients.
                        level().setBlock(waterPos, Blocks.COBBLESTONE.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }

        // Only run interaction logic on server
        if (level().isClientSide()) {
            return;
        }

        // If reward/curse already given, do nothing
        if (hasGivenReward) {
            return;
        }

        // Check every 5 ticks for performance
        if (this.tickCount % CHECK_INTERVAL == 0) {
            // Only the single nearest player within 128 blocks is tested. Other players looking at
            // it do not count.
            Player nearestPlayer = level().getNearestPlayer(this, LOOK_RANGE);

            if (nearestPlayer == null) {
                return;
            }

            // Good variant: give reward when looked at
            if (isGoodVariant()) {
                if (isPlayerLookingAt(nearestPlayer)) {
                    giveOreIngots(nearestPlayer);
                    // Set before discard, so a second reward cannot follow even if the entity is
                    // still ticking.
                    hasGivenReward = true;
                    this.discard(); // Remove self after giving reward
                }
            }
            // Evil variant: curse when a close player looks at him
            else {
                // Measured between the two entity positions. An evil variant ignores a nearest
                // player who is more than 32 blocks away.
                double distance = this.distanceTo(nearestPlayer);
                if (distance <= DEBUFF_RANGE && isPlayerLookingAt(nearestPlayer)) {
                    applyDebuffs(nearestPlayer);
                    hasGivenReward = true;
                    this.discard(); // Remove self after curse
                }
            }
        }
    }

    /**
     * An angle test only. The dot of two unit vectors is the cosine of the angle between the gaze
     * and the direction to the hitbox centre.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F);
        // For this 24-block-tall hitbox the centre is 12 blocks above the feet.
        Vec3 toEntity = this.getBoundingBox().getCenter().subtract(eyePos);

        double distanceToEntity = toEntity.length();
        // Vec3.normalize returns zero for a near-zero vector, which gives a dot of 0 that never
        // passes.
        Vec3 toEntityNormalized = toEntity.normalize();

        // Compare look direction with direction to entity (no distance limit, no line-of-sight check)
        double dotProduct = lookVec.dot(toEntityNormalized);

        // Scale the threshold based on distance: farther = more forgiving
        // At 10 blocks: 0.95 threshold
        // At 50 blocks: 0.55 threshold
        // At 100 blocks: 0.95 - 0.9 = 0.05 threshold (very forgiving)
        double baseThreshold = 0.95;
        double distancePenalty = Math.max(0.0, (distanceToEntity - 10.0) * 0.01); // 1% reduction per block after 10
        // Example: at 30 blocks the penalty is 0.2 and the threshold is 0.75, about 41 degrees.
        // Past 105 blocks the threshold is negative (at 128 it is -0.23), so angles over 90
        // degrees pass.
        double threshold = baseThreshold - distancePenalty;

        return dotProduct > threshold;
    }

    private void giveOreIngots(Player player) {
        // Random ore ingot: gold, diamond, iron, or copper - give 10 items
        ItemStack[] ores = {
                new ItemStack(Items.GOLD_INGOT, 10),
                new ItemStack(Items.DIAMOND, 10),
                new ItemStack(Items.IRON_INGOT, 10),
                new ItemStack(Items.COPPER_INGOT, 10)
        };

        // Copied before handing it over, because inventory add shrinks the stack it is given.
        ItemStack reward = ores[this.random.nextInt(ores.length)].copy();

        // Give by stacks into inventory, drop any leftover on ground
        if (!player.getInventory().add(reward)) {
            // After add, reward holds only what did not fit, so just the remainder is dropped.
            player.drop(reward, false);
        }
    }

    /**
     * Each amplifier is one less than the effect level, so 5 is level VI.
     */
    private void applyDebuffs(Player player) {
        // Apply negative effects (30 seconds duration = 600 ticks)
        int duration = 600; // 30 seconds to make it extremely annoying

        // Movement and visibility effects
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration, 5)); // Super slow (level 6)
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, duration, 2)); // Float like a feather

        // Combat effects
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 4)); // Can barely hit anything

        // Physical effects
        player.addEffect(new MobEffectInstance(MobEffects.POISON, duration, 2)); // Take damage

        // Vision effects
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, duration, 0)); // see nothing

        // Disorientation effects
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, duration, 5)); // Screen wobbles

        // Mining fatigue VI, hunger II, wither III and blindness I, each for the same 30 seconds.
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, duration, 5));
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, 1));
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, duration, 2));
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, duration, 0));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("GoodVariant", isGoodVariant());
        compound.putBoolean("NaturallySpawned", isNaturallySpawned());
        compound.putBoolean("HasGivenReward", hasGivenReward);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys read as false, so an entity saved without them loads as the evil variant
        // and not naturally spawned.
        this.entityData.set(GOOD_VARIANT, compound.getBoolean("GoodVariant"));
        this.entityData.set(NATURALLY_SPAWNED, compound.getBoolean("NaturallySpawned"));
        // Saved so that a reloaded entity which has already acted stays inert.
        this.hasGivenReward = compound.getBoolean("HasGivenReward");
    }

    @Override
    protected void tickDeath() {
        // Removes the entity at once, skipping the usual death sequence and animation.
        this.remove(RemovalReason.KILLED);
    }

    @Override
    public double getTick(Object object) {
        // GeckoLib animation time follows tickCount.
        return this.tickCount;
    }
    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses a 4-tick blend between clips.
        controllers.add(new AnimationController<>(this, "main", 4, this::animationPredicate));
    }
    
    private PlayState animationPredicate(AnimationState<EastermanEntity> event) {
        if (event.isMoving()) {
            // Clip names must match the keys in easterman.animation.json, including the capital W
            // in "Walk".
            event.getController().setAnimation(RawAnimation.begin().then("Walk", Animation.LoopType.LOOP));
        } else {
            event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        
        return PlayState.CONTINUE;
    }
    
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
