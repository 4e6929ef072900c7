// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    public int width;
    public int height;
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Stores only the size; the game's also rebuilds widgets.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
