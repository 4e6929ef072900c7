// Stand-in for NeoForge 21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.neoforged.neoforgespi.language;

import net.neoforged.neoforgespi.locating.IModFile;

public record IModFileInfo(IModFile getFile) {
}
