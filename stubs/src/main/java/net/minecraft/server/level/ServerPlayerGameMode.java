// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    /**
     * Returns nothing here; the game's reports whether it changed.
     */
    public void changeGameModeForPlayer(GameType gameType) {
        gameModeForPlayer = gameType;
    }
}
