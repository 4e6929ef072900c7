// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** One SavedData per name; save() writes them out and forgets them, so the next lookup reads them back as on a restart. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n)
                ? factory.deserializer().apply(saved.get(n), RegistryAccess.BUILTIN)
                : factory.constructor().get());
    }

    public void save() {
        cache.forEach((name, data) -> saved.put(name, data.save(new CompoundTag(), RegistryAccess.BUILTIN)));
        cache.clear();
    }
}
