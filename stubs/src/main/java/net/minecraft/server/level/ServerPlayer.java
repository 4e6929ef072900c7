// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public final ServerGamePacketListenerImpl connection;
    private final List<Component> systemMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(server, this);
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    public boolean setGameMode(GameType gameType) {
        gameMode.changeGameModeForPlayer(gameType);
        // Always true here; the game's gives false when the mode is unchanged.
        return true;
    }

    /** Moves the player into the given level at that place. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != level()) {
            level().removeEntity(this);
            setLevel(level);
            level.addFreshEntity(this);
        }
        moveTo(x, y, z, yRot, xRot);
    }

    public void sendSystemMessage(Component message) {
        // Kept in a list instead of sent to the client.
        systemMessages.add(message);
    }

    public List<Component> getSystemMessages() {
        return systemMessages;
    }

    /** A dead player stays in the level until it respawns. */
    @Override
    protected void tickDeath() {
    }
}
