// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.util;

public class Mth {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
