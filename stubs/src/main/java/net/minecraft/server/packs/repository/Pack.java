// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;

public record Pack(PackLocationInfo location, ResourcesSupplier resources, Component getDescription, int packFormat,
                   PackSelectionConfig selectionConfig) {
    /** Reads pack.mcmeta through the resources; null when it is missing or unreadable. */
    @Nullable
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType packType, PackSelectionConfig selectionConfig) {
        // The packType argument is ignored in this stub; the game uses it to check the pack format
        // against the current version, and it also reads feature flags and overlays.
        try (InputStream in = resources.openPrimary(location).getRootResource("pack.mcmeta")) {
            if (in == null) return null;
            JsonObject pack = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
            return new Pack(location, resources, Component.literal(pack.get("description").getAsString()), pack.get("pack_format").getAsInt(), selectionConfig);
        } catch (Exception e) {
            return null;
        }
    }

    public String getId() {
        return location.id();
    }

    public Component getTitle() {
        return location.title();
    }

    public boolean isRequired() {
        return selectionConfig.required();
    }

    public Position getDefaultPosition() {
        return selectionConfig.defaultPosition();
    }

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);
    }

    public enum Position {
        TOP, BOTTOM
    }
}
