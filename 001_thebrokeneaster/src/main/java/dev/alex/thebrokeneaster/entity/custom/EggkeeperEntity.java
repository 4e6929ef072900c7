/*
 * Defines a near-unkillable pursuer that idles until the nearest player looks straight at it, then
 * chases that player, digs through blocks in its way and kills on contact. The server-side pursuit
 * runs in injectBehaviorAfterChoosingPlayer, which sets the inherited chaseStart flag, steers
 * navigation and then calls injectBehaviorInsideChaseSequence for screen shake, forced survival
 * mode and a repeating sound. tick reads the same flag to decide whether to dig, and the GeckoLib
 * predicate reads it to pick the running animation. Only GENERIC_KILL damage gets through.
 */
package dev.alex.thebrokeneaster.entity.custom;

import dev.alex.thebrokeneaster.entity.base.BaseAggressiveMonster;
import dev.alex.thebrokeneaster.network.ChaseShakePayload;
import dev.alex.thebrokeneaster.network.PlaySoundPayload;
import dev.alex.thebrokeneaster.network.ScreenBlackoutPayload;
import dev.alex.thebrokeneaster.network.StopSoundPayload;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EggkeeperEntity extends BaseAggressiveMonster implements GeoAnimatable {

    /**
     * Minimum dot product between the player's unit look vector and the unit direction to this
     * entity; 0.97 means the entity must sit within about 14 degrees of the view centre.
     */
    private static final float LOOK_DOT_THRESHOLD = 0.97f;
    /**
     * Counted in calls to injectBehaviorInsideChaseSequence, not in wall-clock time: 20 * 60 =
     * 1200.
     */
    private static final int SOUND_INTERVAL = 20 * 60;
    /**
     * Starts at 0, so the first chase call plays the sound at once.
     */
    private int soundCooldown = 0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public EggkeeperEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Step height 4 lets it walk straight up rises of up to four blocks, and the follow range of
     * 100 lets it path toward a distant target.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2048.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 100.0)
                .add(Attributes.ARMOR, 0)
                .add(Attributes.STEP_HEIGHT, 4.0);
    }

    /**
     * Every source except GENERIC_KILL is dropped here and reports no damage; isInvulnerableTo
     * below applies the same rule.
     */
    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        if (damageSource.is(DamageTypes.GENERIC_KILL)) {
            return super.hurt(damageSource, amount);
        }
        return false;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource damageSource) {
        return !damageSource.is(DamageTypes.GENERIC_KILL);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    /**
     * Contact kills happen in injectBehaviorAfterChoosingPlayer, not through the normal attack
     * path.
     */
    @Override
    public boolean canAttack() {
        return false;
    }

    @Override
    public float moveToPlayerSpeedModifier() {
        return 1.0f;
    }

    @Override
    public float chasePlayerSpeedModifier() {
        return 1.4f;
    }

    /**
     * Ticks left before the next dig attempt; only counted down while chasing.
     */
    private int blockBreakCooldown = 0;

    @Override
    public void tick() {
        super.tick();

        // Digging runs only on the server and only after the chase has begun.
        if (!level().isClientSide() && chaseStart) {
            // The early return skips only the digging; super.tick has already run this tick.
            if (blockBreakCooldown > 0) {
                blockBreakCooldown--;
                return;
            }

            Player target = level().getNearestPlayer(this, distanceToFindClosestPlayer());
            if (target != null) {
                // The unit direction is flattened to a grid step below: each horizontal part
                // rounds to -1, 0 or 1. For example, (0.8, 0, 0.6) rounds to (1, 0, 1), a diagonal
                // step, while (0.9, 0, 0.43) rounds to (1, 0, 0).
                Vec3 directionToPlayer = target.position().subtract(this.position()).normalize();

                BlockPos inFront = this.blockPosition().offset(
                        (int) Math.round(directionToPlayer.x),
                        0,
                        (int) Math.round(directionToPlayer.z)
                );

                // After any removal, the cooldown of 4 waits four ticks and digs on the fifth;
                // otherwise a cooldown of 1 checks every other tick.
                boolean brokeBlock = false;
                // Clears both the foot-level and head-level block, so the entity can fit through
                // the gap.
                for (BlockPos toBreak : new BlockPos[]{inFront, inFront.above()}) {
                    BlockState state = level().getBlockState(toBreak);

                    // Skips air, fluids and blocks with negative destroy speed, which cannot be
                    // broken. removeBlock with false replaces the block without dropping items.
                    if (!state.isAir() && !state.liquid() && state.getDestroySpeed(level(), toBreak) >= 0) {
                        level().removeBlock(toBreak, false);
                        brokeBlock = true;
                    }
                }

                // adjust cooldown depending on if we removed anything
                blockBreakCooldown = brokeBlock ? 4 : 1;
            }
        }
    }



    /**
     * A malus of 0 for every path type makes the navigator treat all terrain as equally cheap and
     * walkable.
     */
    @Override
    public float getPathfindingMalus(@NotNull PathType pathType) {
        return 0;
    }

    /**
     * Removes the entity at once, without the usual death animation or loot.
     */
    @Override
    protected void tickDeath() {
        this.remove(Entity.RemovalReason.KILLED);
    }

    private int pathRecalcCooldown = 0;
    private Vec3 lastPos = Vec3.ZERO;
    private int stuckTicks = 0;


    @Override
    public void injectBehaviorAfterChoosingPlayer(Player player, Level level) {
        // The player argument is not used; the nearest player is looked up again within the same
        // range.
        Player target = level.getNearestPlayer(this.getX(), this.getY(), this.getZ(), distanceToFindClosestPlayer(), false);
        if (target == null) return;

        if (level.isClientSide()) return;

        // Touching bounding boxes count as a catch: Float.MAX_VALUE damage kills anything that can
        // take damage at all.
        if (this.getBoundingBox().intersects(target.getBoundingBox())) {
            target.hurt(target.damageSources().mobAttack(this), Float.MAX_VALUE);

            // When the kill succeeds, the chase sound is stopped on that client and this entity
            // removes itself, so nothing below runs.
            if (target.isDeadOrDying()) {
                if (target instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, new StopSoundPayload());
                }
                this.discard();
                return;
            }
        }

        // Runs once: after chaseStart is set, looking away no longer matters. The two inherited
        // flags are cleared so that the base class's own approach logic stops, and the blackout
        // packet receives 60.
        if (!chaseStart && isPlayerLookingAt(target)) {
            chaseStart = true;
            canMoveToPlayerClassPath = false;
            timeAliveRun = false;
            if (target instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new ScreenBlackoutPayload(60));
            }
        }

        // Recomputing the path on every call would be wasteful, so moveTo runs on one call and the
        // next ten calls only count down, a refresh every eleventh call.
        if (chaseStart) {
            if (pathRecalcCooldown <= 0) {
                this.getNavigation().moveTo(target, chasePlayerSpeedModifier());
                pathRecalcCooldown = 10;
            } else {
                pathRecalcCooldown--;
            }
        }

        // Movement of less than 0.1 blocks since the last call (0.01 squared) counts as stuck. On
        // the 16th such call in a row, if the entity is on the ground, it jumps to get over the
        // obstacle and the counter resets.
        if (this.position().distanceToSqr(lastPos) < 0.01) {
            stuckTicks++;
            if (stuckTicks > 15 && this.onGround()) {
                this.getJumpControl().jump();
                stuckTicks = 0;
            }
        } else {
            stuckTicks = 0;
        }

        // Updated on every call, so the stuck test always compares against the previous call and
        // not against the chase start.
        lastPos = this.position();

        if (chaseStart) injectBehaviorInsideChaseSequence(target, level);
    }

    @Override
    public void injectBehaviorInsideChaseSequence(Player target, Level level) {
        if (level.isClientSide()) return;

        // Shake the player's screen on every call
        if (target instanceof ServerPlayer serverPlayer) {
            // The shake values 0.6 and 5 are sent to the client each call; any player not already
            // in survival is switched back so the hit at contact can land.
            PacketDistributor.sendToPlayer(serverPlayer,
                    new ChaseShakePayload(0.6f, 5)
            );

            // Force survival mode if needed
            if (serverPlayer.gameMode.getGameModeForPlayer() != GameType.SURVIVAL) {
                serverPlayer.setGameMode(GameType.SURVIVAL);
            }
        }

        // Handle the chase sound
        if (soundCooldown <= 0) {
            // The first call plays the sound, then 1200 calls count down, so it repeats on every
            // 1201st call.
            if (target instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new PlaySoundPayload());
            }
            soundCooldown = SOUND_INTERVAL;
        } else {
            soundCooldown--;
        }
    }

    /**
     * Both vectors are unit length, so the dot product is the cosine of the angle between the view
     * direction and the line from the eyes to this entity's box centre.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 look = player.getViewVector(1.0F);
        Vec3 toEntity = this.getBoundingBox().getCenter().subtract(player.getEyePosition()).normalize();
        return look.dot(toEntity) > LOOK_DOT_THRESHOLD;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller named "main" with a four-tick blend between animations.
        controllerRegistrar.add(new AnimationController<>(this, "main", 4, this::animationPredicate));
    }

    /**
     * The chase takes priority: RUN plays even while the entity stands still, WALK plays only when
     * moving without a chase, and IDLE2 plays otherwise.
     */
    private PlayState animationPredicate(AnimationState<EggkeeperEntity> state) {
        if (chaseStart) {
            state.getController().setAnimation(RawAnimation.begin().then("RUN", Animation.LoopType.LOOP));
        } else if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().then("WALK", Animation.LoopType.LOOP));
        } else {
            state.getController().setAnimation(RawAnimation.begin().then("IDLE2", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    /**
     * GeckoLib uses this as the animation clock, so playback follows the entity's own age.
     */
    @Override
    public double getTick(Object o) {
        return tickCount;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
