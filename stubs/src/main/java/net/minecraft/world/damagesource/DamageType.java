// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
