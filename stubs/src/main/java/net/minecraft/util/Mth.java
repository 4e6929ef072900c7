// Stand-in for Minecraft 1.21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.minecraft.util;

public class Mth {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
