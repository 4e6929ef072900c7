/*
 * Server-to-client packet that requests a camera shake, carrying a float intensity and a duration
 * in ticks. ModNetworking passes both values to ClientShakeHandler.applyShake.
 */
package dev.alex.thebrokeneaster.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ChaseShakePayload(float intensity, int durationTicks) implements CustomPacketPayload {

    public static final Type<ChaseShakePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("thebrokeneaster", "chase_shake")
    );

    /**
     * Fields are written in declaration order, intensity as a 4-byte float and then durationTicks
     * as a VarInt, and are read back in the same order into the canonical constructor. Reordering
     * either side breaks decoding.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChaseShakePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.FLOAT, ChaseShakePayload::intensity,
                    ByteBufCodecs.VAR_INT, ChaseShakePayload::durationTicks,
                    ChaseShakePayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
