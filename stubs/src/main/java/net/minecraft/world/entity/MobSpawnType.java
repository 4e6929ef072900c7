// Stand-in for Minecraft 1.21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CONVERSION, BREEDING, SPAWN_EGG, COMMAND, TRIGGERED
}
