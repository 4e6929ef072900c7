// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
