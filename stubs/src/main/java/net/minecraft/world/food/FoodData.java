// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void eat(FoodProperties food) {
        // Saturation is ignored, and only the food level rises.
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
