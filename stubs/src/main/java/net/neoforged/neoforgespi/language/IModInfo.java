// Stand-in for NeoForge 21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public record IModInfo(String getModId, ArtifactVersion getVersion, String getDisplayName, IModFileInfo getOwningFile) {
}
