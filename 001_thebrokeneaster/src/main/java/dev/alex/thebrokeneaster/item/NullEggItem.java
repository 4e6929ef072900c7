/*
 * A plain item that always starts from default, unchanged item properties.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.world.item.Item;

/**
 * Null Egg item.
 */
public class NullEggItem extends Item {
    public NullEggItem() {
        super(new Item.Properties());
    }
}
