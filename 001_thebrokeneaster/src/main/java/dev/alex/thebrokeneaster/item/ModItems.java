/*
 * Declares the mod's items in one deferred item register. Each field is a holder that resolves to
 * the real item only after registration, so callers must use get() at run time rather than at
 * class load.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thebrokeneaster");

    /**
     * Stacks cap at 16 instead of the default 64.
     */
    public static final DeferredItem<Item> REVUXOR_EGG = ITEMS.register("revuxor_egg", () -> new RevuxorEggItem(new Item.Properties().stacksTo(16)));
    /**
     * Food with zero nutrition and zero saturation; alwaysEdible lets a player eat it even on a
     * full hunger bar.
     */
    public static final DeferredItem<Item> NOTEGG = ITEMS.register("notegg", () -> new NoteggItem(new Item.Properties().food(new FoodProperties.Builder().alwaysEdible().nutrition(0).saturationModifier(0f).build())));
    /**
     * A plain item from registerSimpleItem with no custom class; nutrition 20 refills the whole
     * 20-point hunger bar.
     */
    public static final DeferredItem<Item> NULL_KULICH = ITEMS.registerSimpleItem("null_kulich", new Item.Properties().food(new FoodProperties.Builder().alwaysEdible().nutrition(20).saturationModifier(1f).build()));
    public static final DeferredItem<Item> REVUXOR_SEEDS = ITEMS.register("revuxor_seeds", RevuxorSeedItem::new);

    public static final DeferredItem<Item> NULL_EGG = ITEMS.register("null_egg", NullEggItem::new);
    /**
     * The registry id is revuxor_chicken, not raw_revuxor_chicken, so model and language entries
     * must use that id.
     */
    public static final DeferredItem<Item> RAW_REVUXOR_CHICKEN = ITEMS.register("revuxor_chicken", RawRevuxorChickenItem::new);
    public static final DeferredItem<Item> COOKED_REVUXOR_CHICKEN = ITEMS.register("cooked_revuxor_chicken", CookedRevuxorChickenItem::new);
    public static final DeferredItem<Item> REVUXOR_FEATHER = ITEMS.register("revuxor_feather", RevuxorFeatherItem::new);

}
