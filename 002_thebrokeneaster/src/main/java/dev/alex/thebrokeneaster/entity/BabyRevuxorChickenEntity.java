/*
 * A baby Revuxor chicken that starts at the baby age and cannot be fed or bred. Once its age
 * reaches zero on the server, it replaces itself with a newly created adult RevuxorChickenEntity
 * that keeps its name, persistence and leash. It has the same attribute values as the parent,
 * along with its own loot table, no animation controllers and its own GeckoLib resource paths.
 * Saving writes the age explicitly, and loading restores it and blocks vanilla egg laying again.
 */
package dev.alex.thebrokeneaster.entity;

import dev.alex.thebrokeneaster.TheBrokenEaster;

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

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BabyRevuxorChickenEntity extends RevuxorChickenEntity {

    public BabyRevuxorChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        // Setting the age here makes every new instance, including one from getBreedOffspring,
        // begin as a baby; a saved age read later overrides it.
        this.setAge(BABY_START_AGE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(
                Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "entities/baby_revuxor_chicken")
        );
    }

    // Once grown up, the baby is replaced by a fresh adult entity
    @Override
    protected void ageBoundaryReached() {
        super.ageBoundaryReached();

        // The boundary hook also fires when the age crosses back below zero, so only the grown-up
        // direction goes on to convert.
        if (this.getAge() < 0) return;
        // Creating and adding entities happens on the server only; on the client nothing is done
        // here.
        if (level().isClientSide()) return;

        // The cast expects the registered type to create a RevuxorChickenEntity; if create returns
        // null, the baby simply stays as it is.
        RevuxorChickenEntity adult = (RevuxorChickenEntity) TheBrokenEaster.REVUXOR_CHICKEN.get().create(level());
        if (adult == null) return;

        adult.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
        // Runs with CONVERSION and no group data; the ServerLevelAccessor cast holds because the
        // client case has already returned.
        adult.finalizeSpawn((ServerLevelAccessor) level(), level().getCurrentDifficultyAt(blockPosition()), MobSpawnType.CONVERSION, null);

        adult.setHealth(adult.getMaxHealth());
        // The adult keeps the baby's name, persistence and leash.
        adult.setCustomName(this.getCustomName());
        adult.setCustomNameVisible(this.isCustomNameVisible());
        if (this.isPersistenceRequired()) adult.setPersistenceRequired();
        if (this.isLeashed()) adult.setLeashedTo(this.getLeashHolder(), true);
        level().addFreshEntity(adult);
        // The baby is removed only after the adult has been added, and only when creation
        // succeeded.
        this.discard();
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so the baby can't be fed or put in love mode, and canMate below
        // refuses every partner.
        return false;
    }

    @Override
    public boolean canMate(Animal otherAnimal) {
        return false;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Writes the current age under Age after the parent's save, so this value is the last one
        // written.
        compound.putInt("Age", this.getAge());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("Age")) {
            this.setAge(compound.getInt("Age"));
        }
        this.eggTime = Integer.MAX_VALUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * These three paths point to the baby's model, texture and animation assets; they are not
     * overrides, so they take effect only where code calls them.
     */
    public ResourceLocation getModelResource() {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "geo/baby_revuxor_chicken.geo.json");
    }

    public ResourceLocation getTextureResource() {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "textures/entity/baby_revuxor_chicken.png");
    }

    public ResourceLocation getAnimationResource() {
        return ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "animations/baby_revuxor_chicken.animation.json");
    }
}
