// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/** An adult lays a vanilla egg whenever its public eggTime counts down to zero on the server. */
public class Chicken extends Animal {
    public int eggTime;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        eggTime = random.nextInt(6000) + 6000;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 4.0).add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        // Only breed and tempt goals are added, while the game's chicken also floats, panics,
        // follows parents, strolls and looks around.
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new TemptGoal(this, 1.0, Ingredient.of(Items.WHEAT_SEEDS), false));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only wheat seeds count, while the game's chicken also takes other seeds.
        return stack.is(Items.WHEAT_SEEDS);
    }

    @Override
    public Chicken getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return EntityType.CHICKEN.create(level);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide() && isAlive() && !isBaby() && --eggTime <= 0) {
            spawnAtLocation(Items.EGG);
            eggTime = random.nextInt(6000) + 6000;
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("EggLayTime", eggTime);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("EggLayTime")) eggTime = tag.getInt("EggLayTime");
    }
}
