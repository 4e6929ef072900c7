// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = effect("slowness");
    public static final Holder<MobEffect> SLOW_FALLING = effect("slow_falling");
    public static final Holder<MobEffect> WEAKNESS = effect("weakness");
    public static final Holder<MobEffect> POISON = effect("poison");
    public static final Holder<MobEffect> DARKNESS = effect("darkness");
    public static final Holder<MobEffect> CONFUSION = effect("nausea");
    public static final Holder<MobEffect> DIG_SLOWDOWN = effect("mining_fatigue");
    public static final Holder<MobEffect> HUNGER = effect("hunger");
    public static final Holder<MobEffect> WITHER = effect("wither");
    public static final Holder<MobEffect> BLINDNESS = effect("blindness");

    /**
     * These are direct holders outside any registry in this stub; the game's effects are registry
     * references.
     */
    private static Holder<MobEffect> effect(String name) {
        return Holder.direct(new MobEffect(name));
    }
}
