/*
 * Server-to-client packet that asks the client to black out the screen for a given number of
 * ticks.
 */
package dev.alex.thebrokeneaster.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ScreenBlackoutPayload(int durationTicks) implements CustomPacketPayload {

    public static final Type<ScreenBlackoutPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "screen_blackout")
    );

    /**
     * The single int is sent as a VarInt, so durations up to 127 ticks (over six seconds at 20
     * ticks per second) take one byte, while a negative value takes five.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ScreenBlackoutPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, ScreenBlackoutPayload::durationTicks,
                    ScreenBlackoutPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

}
