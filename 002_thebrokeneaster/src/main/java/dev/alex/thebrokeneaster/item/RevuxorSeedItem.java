/*
 * Plain item with default properties and nothing of its own.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.world.item.Item;

/**
 * Revuxor Seed item.
 */
public class RevuxorSeedItem extends Item {
    public RevuxorSeedItem() {
        super(new Item.Properties());
    }
}
