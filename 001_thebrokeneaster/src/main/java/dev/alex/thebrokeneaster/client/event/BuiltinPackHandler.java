/*
 * Offers two optional client resource packs shipped inside the mod jar. For each PACKS entry,
 * registerBuiltinPack finds the folder in the mod file and builds the pack's location info and
 * metadata. If the pack reads correctly, it is added as a repository source so it appears in the
 * pack selection screen. Data pack discovery is ignored.
 */
package dev.alex.thebrokeneaster.client.event;

import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.slf4j.Logger;

public class BuiltinPackHandler {

    // folder id under "resourcepacks" in the mod jar, and the name shown in the pack list
    private static final String[][] PACKS = {
            {"menuart_pinecone",     "Menu Art (from Pinecone)"},
            {"menuart_quillfeather", "Menu Art (from Quillfeather)"},
    };

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // Only client resource pack discovery receives these packs; any other pack type returns
        // early.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        for (String[] entry : PACKS) {
            String id = entry[0];
            String displayName = entry[1];
            registerBuiltinPack(event, id, displayName);
        }
    }


    private static final Logger LOGGER = LogUtils.getLogger();


    /**
     * Logs the resolved path and whether it exists, but goes on either way. A missing folder or
     * unreadable metadata shows up as a null pack and is skipped.
     */
    private static void registerBuiltinPack(AddPackFindersEvent event, String id, String displayName) {

        Path packPath = ModList.get()
                .getModFileById("thebrokeneaster")
                .getFile()
                .findResource("resourcepacks", id);


        LOGGER.info("[The Broken Easter] Trying to load pack '{}' from path: {}", id, packPath);
        LOGGER.info("[The Broken Easter] Path exists: {}", Files.exists(packPath));

        PackLocationInfo locationInfo = new PackLocationInfo(
                "thebrokeneaster/" + id,
                Component.literal(displayName),
                PackSource.BUILT_IN,
                Optional.empty()
        );


        Pack.ResourcesSupplier supplier = new PathPackResources.PathResourcesSupplier(packPath);

        // The selection config makes the pack not required, placed at the top when enabled, and
        // not fixed in position, so the player can enable, disable or reorder it.
        Pack pack = Pack.readMetaAndCreate(
                locationInfo,
                supplier,
                PackType.CLIENT_RESOURCES,
                new PackSelectionConfig(false, Pack.Position.TOP, false)
        );

        LOGGER.info("[The Broken Easter] Pack '{}' resolved to: {}", id, pack != null ? "OK" : "NULL (check pack.mcmeta!)");

        if (pack != null) {
            // The source hands the same already-built Pack to the repository whenever it is
            // scanned.
            event.addRepositorySource(consumer -> consumer.accept(pack));
        }
    }
}
