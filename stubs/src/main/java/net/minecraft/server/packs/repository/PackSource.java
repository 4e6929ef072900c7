// Stand-in for Minecraft 1.21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.minecraft.server.packs.repository;

public enum PackSource {
    DEFAULT, BUILT_IN, FEATURE, WORLD, SERVER
}
