// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.gui.components;

public record SplashRenderer(String splash) {
}
