// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
