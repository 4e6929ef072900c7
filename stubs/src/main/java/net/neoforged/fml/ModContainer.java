// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforgespi.language.IModInfo;

public record ModContainer(IModInfo getModInfo, IEventBus getEventBus) {
    public String getModId() {
        return getModInfo.getModId();
    }
}
