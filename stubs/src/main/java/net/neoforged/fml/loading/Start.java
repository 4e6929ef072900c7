// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/**
 * Starts the mod as the game would: loads it as the client, renders the title screen once, starts a server with one
 * player, then posts each line read from standard input as that player's chat and runs one server tick.
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        FMLLoader.load(Dist.CLIENT);
        for (ModContainer mod : ModList.get().getMods()) {
            System.out.println("Loaded " + mod.getModId() + " " + mod.getModInfo().getVersion());
            for (ResourceKey<?> registry : List.of(Registries.ITEM, Registries.ENTITY_TYPE, Registries.SOUND_EVENT, Registries.CREATIVE_MODE_TAB)) {
                @SuppressWarnings("unchecked")
                Registry<?> entries = Registry.of((ResourceKey<Registry<Object>>) registry);
                System.out.println("  " + registry.location().getPath() + ": " + entries.entries().keySet().stream()
                        .filter(id -> id.getNamespace().equals(mod.getModId())).toList());
            }
        }
        System.out.println("Packs: " + FMLLoader.getPacks(PackType.CLIENT_RESOURCES).stream().map(Pack::getId).toList());
        System.out.println("Payloads: " + NetworkRegistry.getPayloads().keySet());

        TitleScreen title = new TitleScreen();
        title.init(Minecraft.getInstance(), 320, 240);
        Minecraft.getInstance().renderScreen(title).strings.forEach(s -> System.out.println("Title screen: \"" + s.text() + "\" at " + s.x() + ", " + s.y()));

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
        server.getPlayerList().placeNewPlayer(player);
        System.out.println("Type a chat line (end of input stops):");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            int seen = player.getSystemMessages().size();
            player.connection.handleChat(line);
            server.tickServer();
            System.out.printf("%s at %.1f, %.1f, %.1f, health %.1f%n", player.level().dimension().location(),
                    player.getX(), player.getY(), player.getZ(), player.getHealth());
            player.getSystemMessages().subList(seen, player.getSystemMessages().size()).forEach(m -> System.out.println("Message: " + m.getString()));
            Component reason = player.connection.getDisconnectReason();
            if (reason != null) {
                System.out.println("Disconnected: " + reason.getString());
                return;
            }
        }
    }
}
