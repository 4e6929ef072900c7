// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.network;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;

/** The server's side of a player's connection: chat comes in here, and a disconnect ends it. */
public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public final ServerPlayer player;
    @Nullable
    private Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** A chat line as the player typed it, posted on the game bus. */
    public void handleChat(String message) {
        NeoForge.EVENT_BUS.post(new ServerChatEvent(player, message));
    }

    public void disconnect(Component reason) {
        disconnectReason = reason;
        server.getPlayerList().remove(player);
    }

    @Nullable
    public Component getDisconnectReason() {
        return disconnectReason;
    }
}
