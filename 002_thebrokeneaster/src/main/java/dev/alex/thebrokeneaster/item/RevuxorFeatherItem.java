/*
 * Plain item built with default properties and no added behaviour.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.world.item.Item;

/**
 * Revuxor Feather item.
 */
public class RevuxorFeatherItem extends Item {
    public RevuxorFeatherItem() {
        super(new Item.Properties());
    }
}
