// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class BrandingControl {
    /** The branding lines of the title screen's corner: NeoForge's, then Minecraft's. */
    public static void forEachLine(boolean includeMC, boolean reverse, BiConsumer<Integer, String> lineConsumer) {
        List<String> lines = new ArrayList<>(List.of("NeoForge 21.1.77"));
        if (includeMC) lines.add("Minecraft 1.21.1");
        if (reverse) Collections.reverse(lines);
        for (int i = 0; i < lines.size(); i++) lineConsumer.accept(i, lines.get(i));
    }
}
