// Stand-in for NeoForge 21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
