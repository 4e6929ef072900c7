package dev.alex.thebrokeneaster.item;

import net.minecraft.world.item.Item;

/**
 * Notegg item: a plain item with the properties it is given.
 */
public class NoteggItem extends Item {
    public NoteggItem(Item.Properties properties) {
        super(properties);
    }
}
