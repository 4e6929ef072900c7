// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.ConnectionProtocol;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The registered payloads; a payload sent to a player crosses its codec and reaches its handler on the client. */
public class NetworkRegistry {
    private static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new LinkedHashMap<>();

    public record PayloadRegistration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler,
            ConnectionProtocol protocol, PacketFlow flow, String version) {
    }

    static void register(PayloadRegistration<?> registration) {
        PAYLOADS.put(registration.type().id(), registration);
    }

    public static Map<ResourceLocation, PayloadRegistration<?>> getPayloads() {
        return PAYLOADS;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToClient(ServerPlayer player, T payload) {
        PayloadRegistration<T> registration = (PayloadRegistration<T>) PAYLOADS.get(payload.type().id());
        if (registration == null || registration.flow() != PacketFlow.CLIENTBOUND) {
            throw new IllegalStateException("No clientbound payload registered as " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(player.level().registryAccess());
        // Encodes and decodes in one buffer and calls the handler at once, where NeoForge sends
        // the payload over the player's connection.
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // Runs the task now on the calling thread; NeoForge queues it for the main thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }

            @Override
            public Player player() {
                return player;
            }
        });
    }
}
