// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
