/*
 * Stores a screen shake strength and a countdown. applyShake sets both, but tick lowers only the
 * countdown, so intensity keeps its last value after the countdown reaches zero.
 */
package dev.alex.thebrokeneaster.client.event;

public class ClientShakeHandler {
    public static int remainingTicks = 0;
    public static float intensity = 0f;

    public static void applyShake(float intens, int durationTicks) {
        remainingTicks = durationTicks;
        intensity = intens;
    }

    public static void tick() {
        if (remainingTicks > 0) remainingTicks--;
    }
}
