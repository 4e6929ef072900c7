// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning", true);
    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key<BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue());
    }

    /**
     * Minecraft has no such setter; there a rule changes through getRule(key).set(value, server).
     */
    public void set(Key<BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    public record Key<T>(String id, boolean defaultValue) {
    }

    public static class BooleanValue {
    }
}
