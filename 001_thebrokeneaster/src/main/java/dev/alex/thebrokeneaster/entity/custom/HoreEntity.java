/*
 * Defines a stationary, damage-proof entity that keeps its body and head turned toward the nearest
 * player within 64 blocks. Its movement speed of 0 keeps it in place; on the server, tick sets the
 * yaw directly, and the look goal covers head pitch. Only GENERIC_KILL damage can hurt it, and
 * when it dies it vanishes without a death animation.
 */
package dev.alex.thebrokeneaster.entity.custom;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HoreEntity extends PathfinderMob implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HoreEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // Combined with the hurt and isInvulnerableTo overrides below, which also let only
        // GENERIC_KILL through.
        this.setInvulnerable(true);
    }

    @Override
    protected void registerGoals() {
        // A probability of 1.0 means the goal always runs whenever a player is within 64 blocks.
        goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 64.0f, 1.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 1024.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void tick() {
        super.tick();

        if (level().isClientSide()) return;

        Player closestPlayer = level().getNearestPlayer(this, 64.0);
        if (closestPlayer == null) return;

        double deltaX = closestPlayer.getX() - this.getX();
        double deltaZ = closestPlayer.getZ() - this.getZ();
        // Minecraft yaw has 0 facing +Z, while atan2 measures from +X, hence the 90-degree shift.
        // For a player straight along +Z, atan2(1, 0) gives 90, minus 90 is 0, which faces +Z.
        float yaw = (float) (Math.atan2(deltaZ, deltaX) * (180.0 / Math.PI)) - 90.0F;

        this.setYRot(yaw);
        // Setting the previous-tick values too keeps rendering from interpolating between the old
        // and new angles, so the entity snaps to face the player.
        this.yRotO = yaw;
        this.setYHeadRot(yaw);
        this.yHeadRotO = yaw;
    }

    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        if (source.is(DamageTypes.GENERIC_KILL)) {
            return super.hurt(source, amount);
        }
        return false;
    }

    @Override
    public boolean isInvulnerableTo(@NotNull DamageSource source) {
        return !source.is(DamageTypes.GENERIC_KILL);
    }

    @Override
    protected void tickDeath() {
        this.remove(Entity.RemovalReason.KILLED);
    }
}
