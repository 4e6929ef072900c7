// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public abstract boolean isCreative();

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    public boolean canEat(boolean canAlwaysEat) {
        // Checks creative mode, while the game checks the invulnerable ability.
        return isCreative() || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    /** The player uses the item in the hand on the entity, as a right-click does. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity.interact(this, hand);
    }

    /** Drops the stack as an item entity at the player's feet. */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // The drop gets no throw motion, while the game tosses it forward and ignores
        // includeThrowerName in neither case.
        ItemEntity drop = new ItemEntity(level(), getX(), getEyePosition().y() - 0.3, getZ(), stack);
        level().addFreshEntity(drop);
        return drop;
    }
}
