// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforgespi.locating;

import java.nio.file.Path;

/** The folder or jar that holds a mod's neoforge.mods.toml. */
public record IModFile(Path root) {
    public Path findResource(String... path) {
        return root.resolve(String.join("/", path));
    }
}
