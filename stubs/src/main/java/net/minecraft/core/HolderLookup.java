// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
        Holder.Reference<T> getOrThrow(ResourceKey<T> key);
    }
}
