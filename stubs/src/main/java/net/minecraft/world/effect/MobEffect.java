// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
