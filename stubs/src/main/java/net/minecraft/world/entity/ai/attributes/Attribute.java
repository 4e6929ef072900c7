// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
