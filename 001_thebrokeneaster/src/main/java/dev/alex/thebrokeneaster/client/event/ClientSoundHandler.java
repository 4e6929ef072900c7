/*
 * Plays the chase sound as a non-positional UI sound and keeps the instance so it can be stopped
 * later.
 */
package dev.alex.thebrokeneaster.client.event;

import dev.alex.thebrokeneaster.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class ClientSoundHandler {
    private static SimpleSoundInstance currentChaseSound = null;

    public static void playChaseSound() {
        Minecraft mc = Minecraft.getInstance();

        // Stopping first means at most one chase sound from this handler plays at a time. With
        // none stored, the stop call does nothing.
        stopChaseSound();
        currentChaseSound = SimpleSoundInstance.forUI(ModSounds.EGGKEEPER_CHASE.get(), 1.0F);
        mc.getSoundManager().play(currentChaseSound);
    }

    public static void stopChaseSound() {
        if (currentChaseSound != null) {
            Minecraft.getInstance().getSoundManager().stop(currentChaseSound);
            currentChaseSound = null;
        }
    }
}
