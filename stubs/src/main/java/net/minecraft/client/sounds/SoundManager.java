// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** Keeps the sounds playing. */
public class SoundManager {
    private final List<SimpleSoundInstance> playing = new ArrayList<>();

    /**
     * Only records it; it stays listed until stop.
     */
    public void play(SimpleSoundInstance sound) {
        playing.add(sound);
    }

    public void stop(SimpleSoundInstance sound) {
        playing.remove(sound);
    }

    public List<SimpleSoundInstance> getPlaying() {
        return playing;
    }
}
