package dev.alex.thebrokeneaster.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Raw Revuxor Chicken item - edible food
 */
public class RawRevuxorChickenItem extends Item {
    // 2 hunger points, 0.125 saturation, can make you sick
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(2)
            .saturationModifier(0.125f)
            .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.1f)
            .build();

    public RawRevuxorChickenItem() {
        super(new Item.Properties()
                .food(FOOD));
    }
}
