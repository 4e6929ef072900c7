/*
 * Declares the mod's sound events through a NeoForge deferred register, which creates them only
 * once SOUND_EVENTS is registered on the mod event bus.
 */
package dev.alex.thebrokeneaster.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "thebrokeneaster");

    /**
     * Variable range means audible distance scales with playback volume; the holder can be read
     * only after registration has run.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> EGGKEEPER_CHASE =
            SOUND_EVENTS.register("eggkeeper_chase",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "eggkeeper_chase")
                    ));
}
