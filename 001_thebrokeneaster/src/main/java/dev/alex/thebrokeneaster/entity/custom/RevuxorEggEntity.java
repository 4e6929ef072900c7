/*
 * Turns a revuxor egg into a projectile that, on the server, may hatch baby revuxor chickens where
 * it hits. Each hit first rolls whether anything hatches and then how many, and spawns each baby
 * at the egg's position and yaw. The egg is discarded after every server-side hit, whether or not
 * it hatched.
 */
package dev.alex.thebrokeneaster.entity.custom;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown revuxor egg. Where it lands it hatches baby revuxor chickens the way a vanilla egg
 * hatches chicks.
 */
public class RevuxorEggEntity extends ThrowableItemProjectile {

    public RevuxorEggEntity(EntityType<? extends RevuxorEggEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Used when a living entity throws the egg, so the shooter is passed to the projectile base
     * class.
     */
    public RevuxorEggEntity(Level level, LivingEntity shooter) {
        super(ModEntities.REVUXOR_EGG.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.REVUXOR_EGG.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide()) {
            // 1 in 8 hatches; of those, 1 in 32 hatches four.
            if (this.random.nextInt(8) == 0) {
                // Worked odds from the two rolls: one baby comes 7 times in 256 throws less than 1
                // in 8, that is 31 in 256, and four babies come 1 in 256.
                int count = this.random.nextInt(32) == 0 ? 4 : 1;
                for (int i = 0; i < count; i++) {
                    // create may return null, so a failed creation skips only that baby and the
                    // loop goes on.
                    BabyRevuxorChickenEntity baby = ModEntities.BABY_REVUXOR_CHICKEN.get().create(this.level());
                    if (baby != null) {
                        baby.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                        this.level().addFreshEntity(baby);
                    }
                }
            }
            // The egg is discarded outside the hatch check, so a hit that hatched nothing still
            // removes it.
            this.discard();
        }
    }
}
