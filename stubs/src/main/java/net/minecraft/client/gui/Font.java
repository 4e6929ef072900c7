// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.gui;

/** A fixed-width font: 9 pixels a line, 6 a character. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
