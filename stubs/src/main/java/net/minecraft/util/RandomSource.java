// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.util;

import java.util.Random;

/** Every roll goes through nextInt(bound), so a test can give a level its own rolls. */
@FunctionalInterface
public interface RandomSource {
    int nextInt(int bound);

    default boolean nextBoolean() {
        return nextInt(2) == 0;
    }

    default float nextFloat() {
        return nextInt(1 << 24) / (float) (1 << 24);
    }

    default double nextDouble() {
        return nextInt(1 << 30) / (double) (1 << 30);
    }

    static RandomSource create() {
        return new Random()::nextInt;
    }

    static RandomSource create(long seed) {
        return new Random(seed)::nextInt;
    }
}
