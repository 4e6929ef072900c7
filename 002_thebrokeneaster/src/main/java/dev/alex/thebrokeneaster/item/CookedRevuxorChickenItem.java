/*
 * Food item restoring 4 hunger and 7.5 saturation, since saturation is nutrition times modifier
 * times two: 4 × 0.9375 × 2.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Cooked Revuxor Chicken item - better food
 */
public class CookedRevuxorChickenItem extends Item {
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(0.9375f)
            .build();

    public CookedRevuxorChickenItem() {
        super(new Item.Properties()
                .food(FOOD));
    }
}
