package dev.alex.thebrokeneaster;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.BeforeAll;

/** Loads the mod once, as the game does, and lets a test join a player to a fresh server. */
public abstract class ModTestBase {
    @BeforeAll
    static void loadMod() throws Exception {
        FMLLoader.load(Dist.CLIENT);
    }

    protected static ServerPlayer join(MinecraftServer server, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.moveTo(x, y, z, 0.0F, 0.0F);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }
}
