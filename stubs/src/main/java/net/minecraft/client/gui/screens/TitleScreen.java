// Stand-in for Minecraft 1.21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.translatable("narrator.screen.title"));
    }
}
