// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its window, font, sounds and language, and a frame render that posts the render events on the game bus. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final LanguageManager languageManager = new LanguageManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    /** One frame of the in-game GUI; what was drawn is kept in the returned graphics. */
    public GuiGraphics renderGui() {
        return NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics();
    }

    /** One frame of a screen; what was drawn after it is kept in the returned graphics. */
    public GuiGraphics renderScreen(Screen screen) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics())).getGuiGraphics();
    }
}
