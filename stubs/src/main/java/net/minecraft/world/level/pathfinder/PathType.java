// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level.pathfinder;

public enum PathType {
    OPEN, WALKABLE, WATER, LAVA, DANGER_FIRE
}
