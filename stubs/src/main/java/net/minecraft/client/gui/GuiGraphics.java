// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Keeps what was filled and drawn, in order. */
public class GuiGraphics {
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        fills.add(new Fill(minX, minY, maxX, maxY, color));
    }

    /**
     * Records the text instead of drawing it and ignores dropShadow, unlike the game's.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        strings.add(new Text(text, x, y, color));
        return x + font.width(text);
    }

    public record Fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public record Text(String text, int x, int y, int color) {
    }
}
