/*
 * A chicken variant that replaces vanilla egg laying with its own timer and breeds only with other
 * in-love Revuxor chickens on Revuxor seeds. It drops its own meat and feathers in code instead of
 * through a loot table. The vanilla eggTime is pinned to Integer.MAX_VALUE in the constructor,
 * after every aiStep and after loading, while tick counts down revuxorEggTime and drops a Revuxor
 * egg for adults on the server. Breeding yields a BabyRevuxorChickenEntity, which replaces itself
 * with a new instance of this type once it grows up.
 */
package dev.alex.thebrokeneaster.entity;

import dev.alex.thebrokeneaster.TheBrokenEaster;
import dev.alex.thebrokeneaster.item.RevuxorSeedItem;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RevuxorChickenEntity extends Chicken implements GeoEntity {

    public RevuxorChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        // Vanilla egg laying is disabled; custom eggs are handled in tick()
        this.eggTime = Integer.MAX_VALUE;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    public ResourceKey<LootTable> getDefaultLootTable() {
        // The empty loot table means all drops come from dropCustomDeathLoot below.
        return BuiltInLootTables.EMPTY;
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks until the next egg: nextInt(6000) gives 0 to 5999, so the timer is 6000 to 11999
     * ticks, about 5 to 10 minutes. The inherited random field is already set when this
     * initializer runs, because superclass fields are initialized first.
     */
    private int revuxorEggTime = random.nextInt(6000) + 6000;

    @Override
    public void aiStep() {
        super.aiStep();
        // Vanilla aiStep counts eggTime down and lays an egg at zero, so resetting it after super
        // every tick keeps it from getting there.
        this.eggTime = Integer.MAX_VALUE;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Adds a tempt goal at priority 3 for Revuxor seeds, alongside the goals the vanilla
        // chicken registers; the false flag means quick player movement doesn't scare the chicken
        // off.
        this.goalSelector.addGoal(
                3,
                new TemptGoal(this, 1.0D, Ingredient.of((ItemLike) TheBrokenEaster.REVUXOR_SEEDS.get()), false) {
                    @Override
                    public boolean canUse() {
                        return !RevuxorChickenEntity.this.isBaby() && super.canUse();
                    }
                }
        );
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Loading in the parent can restore a saved egg-lay time, so it is cleared again after
        // super.
        this.eggTime = Integer.MAX_VALUE;
        // A tag without this key keeps the randomly initialized timer.
        if (compound.contains("RevuxorEggTime")) {
            this.revuxorEggTime = compound.getInt("RevuxorEggTime");
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("RevuxorEggTime", this.revuxorEggTime);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Any RevuxorSeedItem, subclasses included, counts as food for feeding and breeding.
        return stack.getItem() instanceof RevuxorSeedItem;
    }

    @Override
    public boolean canMate(Animal otherAnimal) {
        // The partner must be a RevuxorChickenEntity, which includes the baby subclass, and must
        // itself be in love.
        if (otherAnimal == this) return false;
        return otherAnimal instanceof RevuxorChickenEntity other && other.isInLove();
    }

    @Nullable
    @Override
    public Chicken getBreedOffspring(ServerLevel level, AgeableMob other) {
        // Returns the new baby, whose constructor has already set its baby age, or null if the
        // entity can't be created.
        return (Chicken) TheBrokenEaster.BABY_REVUXOR_CHICKEN.get().create(level);
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide && this.isAlive() && !this.isBaby()) {
            // The timer counts down only for live adults on the server; a grown baby is replaced
            // by a new adult with its own random timer.
            --this.revuxorEggTime;
            if (this.revuxorEggTime <= 0) {
                // Drops the egg item at the chicken and reports the drop as a game event.
                spawnAtLocation((ItemLike) TheBrokenEaster.REVUXOR_EGG.get());
                gameEvent(GameEvent.ENTITY_PLACE);
                this.revuxorEggTime = random.nextInt(6000) + 6000;
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        // Without a living attacker, for example with fall damage, looting stays 0 and Fire Aspect
        // stays off.
        int lootingLevel = 0;
        boolean hasFireAspect = false;

        if (damageSource.getEntity() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.getMainHandItem();

            // getOrThrow throws if either enchantment is missing from the registry.
            Holder<Enchantment> looting = attacker.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.LOOTING);

            Holder<Enchantment> fireAspect = attacker.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.FIRE_ASPECT);

            lootingLevel = weapon.getEnchantmentLevel(looting);
            hasFireAspect = weapon.getEnchantmentLevel(fireAspect) > 0;
        }

        // nextInt(3) adds 0 to 2 and looting adds at most 3, so 0 to 5 pieces of meat drop; for
        // example, Looting II with a roll of 1 gives 3.
        int chickenCount = random.nextInt(3) + Math.min(lootingLevel, 3);
        if (chickenCount > 0) {
            // The meat is cooked if the chicken was burning or the weapon has Fire Aspect.
            boolean cooked = this.isOnFire() || hasFireAspect;
            ItemStack chickenDrop = new ItemStack(
                    cooked ? (ItemLike) TheBrokenEaster.COOKED_REVUXOR_CHICKEN.get()
                            : (ItemLike) TheBrokenEaster.RAW_REVUXOR_CHICKEN.get(),
                    chickenCount
            );
            spawnAtLocation(chickenDrop);
        }

        // nextInt(2) gives 0 or 1 feather with even odds, and looting doesn't change it.
        int featherCount = random.nextInt(2);
        if (featherCount > 0) {
            spawnAtLocation(new ItemStack((ItemLike) TheBrokenEaster.REVUXOR_FEATHER.get(), featherCount));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
