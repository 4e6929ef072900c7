// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;

/** Fired once for each pack type; the packs its sources give are what the pack screen lists. */
public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final List<Pack> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    public void addRepositorySource(RepositorySource source) {
        source.loadPacks(packs::add);
    }

    public List<Pack> getPacks() {
        return packs;
    }
}
