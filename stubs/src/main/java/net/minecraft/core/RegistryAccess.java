// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;

/** The game's data-driven registries; each key gives one holder for good, as the game's do. */
public interface RegistryAccess extends HolderLookup.Provider {
    Map<ResourceKey<?>, Holder.Reference<?>> HOLDERS = new ConcurrentHashMap<>();

    RegistryAccess BUILTIN = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return key -> (Holder.Reference<T>) HOLDERS.computeIfAbsent(key, k -> new Holder.Reference<>(key, null));
        }
    };
}
