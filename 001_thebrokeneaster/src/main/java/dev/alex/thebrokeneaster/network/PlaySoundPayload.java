/*
 * Empty server-to-client signal that tells the client to start the chase sound; it carries no
 * fields.
 */
package dev.alex.thebrokeneaster.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PlaySoundPayload() implements CustomPacketPayload {
    public static final Type<PlaySoundPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "play_sound"));

    /**
     * StreamCodec.unit writes nothing and returns this one shared instance on decode, which works
     * because the record holds no state.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PlaySoundPayload> STREAM_CODEC =
            StreamCodec.unit(new PlaySoundPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
