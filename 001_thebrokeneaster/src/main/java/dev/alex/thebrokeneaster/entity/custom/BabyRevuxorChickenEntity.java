package dev.alex.thebrokeneaster.entity.custom;

import dev.alex.thebrokeneaster.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Baby Easter Pollo - grows into an adult after 20 minutes
 */
public class BabyRevuxorChickenEntity extends RevuxorChickenEntity {
    
    public BabyRevuxorChickenEntity(EntityType<? extends Chicken> entityType, Level level) {
        super(entityType, level);
        // BABY_START_AGE, -24000 ticks, is 20 minutes at 20 ticks per second. Age counts up
        // toward 0, where the conversion below runs.
        this.setAge(BABY_START_AGE); // Start as a baby
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    /**
     * Per-instance GeckoLib state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public @NotNull ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "entities/baby_revuxor_chicken"));
    }

    /**
     * Runs when age crosses a sign boundary. Only the non-negative side swaps the baby for an
     * adult.
     */
    @Override
    protected void ageBoundaryReached() {
        super.ageBoundaryReached();
        
        // Still a baby, nothing to do
        if (this.getAge() < 0) {
            return;
        }
        
        // When age reaches 0, transform into a regular Easter Pollo
        if (!this.level().isClientSide()) {
            // If create returns null, the baby is left as it is.
            RevuxorChickenEntity adultChicken = ModEntities.REVUXOR_CHICKEN.get().create(this.level());
            if (adultChicken != null) {
                // Copy position and rotation first, so the adult appears exactly where the baby
                // stood.
                adultChicken.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                // The cast holds because this branch runs only on the server. CONVERSION marks the
                // spawn as a transformation, not a fresh spawn.
                adultChicken.finalizeSpawn((ServerLevelAccessor) this.level(),
                        this.level().getCurrentDifficultyAt(this.blockPosition()),
                        MobSpawnType.CONVERSION, null);
                // The adult starts at full health, whatever health the baby had left.
                adultChicken.setHealth(adultChicken.getMaxHealth());
                // The adult keeps the baby's name, persistence and leash.
                adultChicken.setCustomName(this.getCustomName());
                adultChicken.setCustomNameVisible(this.isCustomNameVisible());
                if (this.isPersistenceRequired()) adultChicken.setPersistenceRequired();
                if (this.isLeashed()) adultChicken.setLeashedTo(this.getLeashHolder(), true);
                
                // Add the adult chicken and discard the baby
                this.level().addFreshEntity(adultChicken);
                // The baby is removed only after the adult has been added, so the world is never
                // left with neither.
                this.discard();
            }
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false; // Baby chickens cannot be fed
    }

    @Override
    public boolean canMate(@NotNull Animal otherAnimal) {
        return false; // Baby chickens cannot breed
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Age", this.getAge());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        // Parent data is read first, so the Age and egg timer set below take precedence.
        // Integer.MAX_VALUE ticks is over three years of play at 20 ticks per second.
        super.readAdditionalSaveData(compound);
        // If the key is missing, the constructor's -24000 stays.
        if (compound.contains("Age")) {
            this.setAge(compound.getInt("Age"));
        }
        // Don't allow this baby to lay eggs
        this.eggTime = Integer.MAX_VALUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers for the baby
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
