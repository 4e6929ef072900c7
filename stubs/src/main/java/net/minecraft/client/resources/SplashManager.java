// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.SplashRenderer;

/** The game's splash texts, one picked at random for the title screen. */
public class SplashManager {
    private final List<String> splashes;

    public SplashManager(List<String> splashes) {
        this.splashes = new ArrayList<>(splashes);
    }

    @Nullable
    public SplashRenderer getSplash() {
        return splashes.isEmpty() ? null : new SplashRenderer(splashes.get(new Random().nextInt(splashes.size())));
    }
}
