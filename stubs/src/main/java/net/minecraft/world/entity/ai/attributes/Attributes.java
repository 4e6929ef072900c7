// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7);
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32);
    public static final Holder<Attribute> ARMOR = attribute("armor", 0);
    public static final Holder<Attribute> STEP_HEIGHT = attribute("step_height", 0.6);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage", 2);

    private static Holder<Attribute> attribute(String name, double defaultValue) {
        // These holders are direct and unregistered, unlike the game's attributes, which are
        // registry entries.
        return Holder.direct(new Attribute(name, defaultValue));
    }
}
