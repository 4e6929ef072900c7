// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CONVERSION, BREEDING, SPAWN_EGG, COMMAND, TRIGGERED
}
