// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
