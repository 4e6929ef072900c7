/*
 * Defines a chicken variant that lays its own egg item on a private timer while the vanilla egg
 * timer is kept pinned at Integer.MAX_VALUE. It is tempted by and bred with seed items, mates only
 * with its own kind, and produces a separate baby entity type. On death it skips loot tables and
 * drops cooked or raw meat and feathers in code, with the meat count raised by Looting and the
 * cooked version chosen by fire.
 */
package dev.alex.thebrokeneaster.entity.custom;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.item.ModItems;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RevuxorChickenEntity extends Chicken implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks until the next egg; always set to 6000 plus nextInt(6000), a range of 6000 to 11999.
     */
    private int revuxorEggTime;

    public RevuxorChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        this.revuxorEggTime = this.random.nextInt(6000) + 6000;
        // Vanilla Chicken counts eggTime down and lays a normal egg at zero. Keeping it at
        // Integer.MAX_VALUE here, after each aiStep and after each load stops the vanilla egg from
        // ever being laid.
        this.eggTime = Integer.MAX_VALUE;
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    public @NotNull ResourceKey<LootTable> getDefaultLootTable() {
        // The empty table removes vanilla chicken drops; all drops come from dropCustomDeathLoot.
        return BuiltInLootTables.EMPTY;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Reset after super.aiStep, because that call is where eggTime is decremented.
        this.eggTime = Integer.MAX_VALUE;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.0, Ingredient.of(ModItems.REVUXOR_SEEDS.get()), false) {
            @Override
            public boolean canUse() {
                // Babies are never tempted; adults also need the usual tempt conditions from the
                // parent goal.
                return !RevuxorChickenEntity.this.isBaby() && super.canUse();
            }
        });
        this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // The parent's load restores the saved eggTime, so it is pinned again here.
        this.eggTime = Integer.MAX_VALUE;

        // Saves without this key keep the random value from the constructor.
        if (pCompound.contains("RevuxorEggTime")) {
            this.revuxorEggTime = pCompound.getInt("RevuxorEggTime");
        }
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putInt("RevuxorEggTime", this.revuxorEggTime);
    }

    /**
     * Any RevuxorSeedItem counts as food, and food is what breeding and love mode check for.
     */
    public boolean isFood(ItemStack stack) {
        return stack.getItem() instanceof RevuxorSeedItem;
    }

    @Override
    public boolean canMate(@NotNull Animal otherAnimal) {
        if (otherAnimal == this) {
            return false;
        } else {
            // Only the partner's love state is checked here, and a chicken can never mate with
            // itself.
            return otherAnimal instanceof RevuxorChickenEntity other && other.isInLove();
        }
    }

    @Override
    public @Nullable Chicken getBreedOffspring(@NotNull ServerLevel level, @NotNull AgeableMob otherParent) {
        // create may return null, which the Nullable return type allows.
        return ModEntities.BABY_REVUXOR_CHICKEN.get().create(level);
    }

    @Override
    public void tick() {
        super.tick();

        // Only living adults on the server count down; babies keep their timer frozen until they
        // grow up.
        if (!this.level().isClientSide && this.isAlive() && !this.isBaby()) {
            if (--this.revuxorEggTime <= 0) {
                this.spawnAtLocation(ModItems.REVUXOR_EGG.get());
                this.gameEvent(GameEvent.ENTITY_PLACE);
                // A new random delay is drawn after each egg, so laying times drift apart between
                // chickens.
                this.revuxorEggTime = this.random.nextInt(6000) + 6000;
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(@NotNull ServerLevel level, @NotNull DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        int lootingLevel = 0;
        boolean hasFireAspect = false;

        // Only living attackers are checked; for any other source, looting stays 0 and fire aspect
        // stays false.
        if (damageSource.getEntity() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.getMainHandItem();

            Holder<Enchantment> looting = attacker.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.LOOTING);

            Holder<Enchantment> fireAspect = attacker.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.FIRE_ASPECT);

            // Reads the held item's enchantment levels through registry holders, so both
            // enchantments must exist in the registry or getOrThrow throws.
            lootingLevel = weapon.getEnchantmentLevel(looting);
            hasFireAspect = weapon.getEnchantmentLevel(fireAspect) > 0;
        }

        // A base of 0 to 2 plus Looting capped at 3 gives 0 to 5 pieces. For example, Looting II
        // with a roll of 1 drops 3.
        int chickenCount = this.random.nextInt(3) + Math.min(lootingLevel, 3);

        if (chickenCount > 0) {
            // Meat comes out cooked if the chicken was burning or the weapon had Fire Aspect.
            boolean cooked = this.isOnFire() || hasFireAspect;
            ItemStack chickenDrop = new ItemStack(
                    cooked ? ModItems.COOKED_REVUXOR_CHICKEN.get() : ModItems.RAW_REVUXOR_CHICKEN.get(),
                    chickenCount
            );
            this.spawnAtLocation(chickenDrop);
        }

        // nextInt(2) gives either 0 or 1 feather.
        int featherCount = this.random.nextInt(2);
        if (featherCount > 0) {
            this.spawnAtLocation(new ItemStack(ModItems.REVUXOR_FEATHER.get(), featherCount));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
