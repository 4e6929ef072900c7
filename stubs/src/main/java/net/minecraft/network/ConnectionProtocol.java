// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.network;

public enum ConnectionProtocol {
    CONFIGURATION, PLAY
}
