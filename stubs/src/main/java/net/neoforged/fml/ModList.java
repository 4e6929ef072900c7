// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.neoforged.neoforgespi.language.IModFileInfo;

/** The mods the loader found; empty until it has run. */
public class ModList {
    private static ModList instance = new ModList(List.of());
    private final List<ModContainer> mods;

    private ModList(List<ModContainer> mods) {
        this.mods = mods;
    }

    public static ModList get() {
        return instance;
    }

    public static void set(List<ModContainer> mods) {
        instance = new ModList(mods);
    }

    public List<ModContainer> getMods() {
        return mods;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }

    public IModFileInfo getModFileById(String modId) {
        return getModContainerById(modId).map(m -> m.getModInfo().getOwningFile()).orElse(null);
    }

    /** The game's own namespace and every mod id: where the game looks for assets. */
    public List<String> namespaces() {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        mods.forEach(m -> namespaces.add(m.getModId()));
        return namespaces;
    }
}
