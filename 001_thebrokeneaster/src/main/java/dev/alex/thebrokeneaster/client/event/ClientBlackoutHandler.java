/*
 * Holds a screen blackout countdown: applyBlackout sets it, tick lowers it toward zero, and a GUI
 * overlay reads it.
 */
package dev.alex.thebrokeneaster.client.event;

public class ClientBlackoutHandler {
    public static int remainingTicks = 0;

    public static void applyBlackout(int durationTicks) {
        remainingTicks = durationTicks;
    }

    public static void tick() {
        if (remainingTicks > 0) remainingTicks--;
    }
}
