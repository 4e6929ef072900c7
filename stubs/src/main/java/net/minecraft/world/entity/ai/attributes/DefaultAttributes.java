// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;

/** Each living type's attributes: the game's own, and those EntityAttributeCreationEvent put. */
public class DefaultAttributes {
    /**
     * Only three types have attributes here, while in the game every living type has them.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.CHICKEN, Chicken.createAttributes().build(),
            EntityType.HORSE, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20).build(),
            EntityType.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).build()));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("Entity " + type.getDescriptionId() + " has no attributes");
        return supplier;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
