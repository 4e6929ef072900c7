// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource genericKill() {
        return new DamageSource(DamageTypes.GENERIC_KILL, null);
    }

    public DamageSource generic() {
        return new DamageSource(DamageTypes.GENERIC, null);
    }

    public DamageSource inFire() {
        return new DamageSource(DamageTypes.IN_FIRE, null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource(DamageTypes.MOB_ATTACK, attacker);
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker);
    }
}
