// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public record IModInfo(String getModId, ArtifactVersion getVersion, String getDisplayName, IModFileInfo getOwningFile) {
}
