// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry of the game: ids to values, in the order they were registered. */
public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        // A repeated id or value overwrites the old mapping here, while the game's registry
        // rejects a duplicate key.
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Map<ResourceLocation, T> entries() {
        return byId;
    }
}
