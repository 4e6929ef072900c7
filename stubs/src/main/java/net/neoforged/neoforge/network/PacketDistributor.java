// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Delivers in-process right away, not over the network.
        NetworkRegistry.sendToClient(player, payload);
        for (CustomPacketPayload other : payloads) NetworkRegistry.sendToClient(player, other);
    }
}
