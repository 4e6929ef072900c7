// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client;

public class Window {
    /**
     * Fixed size here; the game's follows the window.
     */
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
