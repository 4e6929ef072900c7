// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforgespi.language;

import net.neoforged.neoforgespi.locating.IModFile;

public record IModFileInfo(IModFile getFile) {
}
