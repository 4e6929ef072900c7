// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int index) {
        // Out of range throws here; the game's gives an empty tag.
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
