// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

public interface PackResources {
    /** A file at the pack's root, or null where it has none. */
    @Nullable
    InputStream getRootResource(String... elements) throws IOException;
}
