// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these eight items exist in this stub; Minecraft's Items registers every vanilla item.
 */
public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item EGG = register("egg", new Item.Properties().stacksTo(16));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item.Properties());
    public static final Item DIAMOND_BLOCK = register("diamond_block", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item COPPER_INGOT = register("copper_ingot", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(Registry.of(Registries.ITEM), ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }
}
