/*
 * Empty server-to-client signal that stops the chase sound, the counterpart of PlaySoundPayload.
 */
package dev.alex.thebrokeneaster.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record StopSoundPayload() implements CustomPacketPayload {
    /**
     * The path is stop_chase_sound, while the start signal uses play_sound; each id must be unique
     * within the namespace.
     */
    public static final Type<StopSoundPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "stop_chase_sound"));

    public static final StreamCodec<RegistryFriendlyByteBuf, StopSoundPayload> STREAM_CODEC =
            StreamCodec.unit(new StopSoundPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
