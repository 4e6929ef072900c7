// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.repository.Pack;

/** A pack that is a folder. */
public class PathPackResources implements PackResources {
    private final Path root;

    /**
     * The location is dropped in this stub, while the game's class passes it to its parent and
     * keeps it.
     */
    public PathPackResources(PackLocationInfo location, Path root) {
        this.root = root;
    }

    @Override
    public InputStream getRootResource(String... elements) throws IOException {
        Path path = root.resolve(String.join("/", elements));
        return Files.isRegularFile(path) ? Files.newInputStream(path) : null;
    }

    public record PathResourcesSupplier(Path content) implements Pack.ResourcesSupplier {
        @Override
        public PackResources openPrimary(PackLocationInfo location) {
            return new PathPackResources(location, content);
        }
    }
}
