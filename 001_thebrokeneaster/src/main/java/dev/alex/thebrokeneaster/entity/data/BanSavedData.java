/*
 * Keeps a saved per-player ban record in the overworld's data storage, mapping each banned UUID to
 * whether that player has already been kicked once. get loads or creates the one shared instance
 * under NAME. addBan and markKicked change the map and call setDirty so the change is written on
 * the next save. save writes a Bans list of UUID/Kicked compounds, and load reads that list back.
 */
package dev.alex.thebrokeneaster.entity.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class BanSavedData extends SavedData {
    public static final String NAME = "thebrokeneaster_bans";
    
    /**
     * A key being present means banned, and its value is the kicked flag; no method here removes
     * keys, so a ban stays once added.
     */
    private final Map<UUID, Boolean> bannedPlayers = new HashMap<>();

    public static BanSavedData get(MinecraftServer server) {
        // This always goes through the overworld's storage, so every dimension shares one record;
        // the factory uses the constructor when nothing is stored and load otherwise.
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(BanSavedData::new, BanSavedData::load),
                NAME
        );
    }

    public boolean isBanned(UUID uuid) {
        return bannedPlayers.containsKey(uuid);
    }

    public boolean hasKickedBefore(UUID uuid) {
        // Absent players default to false, so an unbanned UUID reads as never kicked.
        return bannedPlayers.getOrDefault(uuid, false);
    }

    public void addBan(UUID uuid) {
        // This resets the flag to false even for a player who was already banned and kicked.
        bannedPlayers.put(uuid, false);
        setDirty();
    }

    public void markKicked(UUID uuid) {
        bannedPlayers.put(uuid, true);
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        bannedPlayers.forEach((uuid, kicked) -> {
            CompoundTag entry = new CompoundTag();
            entry.putUUID("UUID", uuid);
            entry.putBoolean("Kicked", kicked);
            list.add(entry);
        });
        tag.put("Bans", list);
        return tag;
    }

    public static BanSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        BanSavedData data = new BanSavedData();
        ListTag list = tag.getList("Bans", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            data.bannedPlayers.put(entry.getUUID("UUID"), entry.getBoolean("Kicked"));
        }
        return data;
    }
}
