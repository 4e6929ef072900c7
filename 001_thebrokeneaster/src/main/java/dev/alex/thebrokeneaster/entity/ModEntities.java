/*
 * Declares the mod's entity types in one deferred register for "thebrokeneaster". Each holder's
 * supplier builds its EntityType only when registration runs, so a holder is unusable before then.
 * Sizes are hitbox width and height in blocks, and the category decides which spawn caps and
 * despawn rules apply. The Eggkeeper build passes a namespaced id while the others pass a bare
 * path.
 */
package dev.alex.thebrokeneaster.entity;

import dev.alex.thebrokeneaster.entity.custom.BabyRevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;
import dev.alex.thebrokeneaster.entity.custom.NewBanEntity;
import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.custom.RevuxorEggEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class ModEntities {

    /**
     * This register must be attached to the mod event bus during mod construction, or none of the
     * holders below ever bind.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "thebrokeneaster");

    public static final DeferredHolder<EntityType<?>, EntityType<RevuxorChickenEntity>> REVUXOR_CHICKEN =
            ENTITY_TYPES.register("revuxor_chicken", () -> EntityType.Builder.of(
                    RevuxorChickenEntity::new, MobCategory.CREATURE)
                    .sized(0.4f, 0.7f) // Size of a regular chicken
                    .build("revuxor_chicken"));

    /**
     * noSummon keeps this type out of /summon. Its 0.22 by 0.38 block hitbox is about 0.55 of the
     * adult's 0.4 by 0.7.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BabyRevuxorChickenEntity>> BABY_REVUXOR_CHICKEN =
            ENTITY_TYPES.register("baby_revuxor_chicken", () -> EntityType.Builder.of(
                    BabyRevuxorChickenEntity::new, MobCategory.CREATURE)
                    .sized(0.22f, 0.38f) // Baby size (half the adult size)
                    .noSummon()
                    .build("baby_revuxor_chicken"));

    /**
     * The registry name thrown_revuxor_egg differs from the field name. The explicit type argument
     * on of() fixes the builder's generic type to RevuxorEggEntity.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RevuxorEggEntity>> REVUXOR_EGG =
            ENTITY_TYPES.register("thrown_revuxor_egg", () -> EntityType.Builder
                    .<RevuxorEggEntity>of(RevuxorEggEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .noSummon()
                    .build("thrown_revuxor_egg"));

    /**
     * The hitbox is 4 by 24 blocks. clientTrackingRange counts chunks, so 10 keeps the Easterman
     * tracked by clients up to about 160 blocks away, past its 128-block look check.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EastermanEntity>> EASTERMAN =
            ENTITY_TYPES.register("easterman", () -> EntityType.Builder.of(
                    EastermanEntity::new, MobCategory.CREATURE)
                    .sized(4.0f, 24.0f)
                    .clientTrackingRange(10)
                    .build("easterman"));

    /**
     * The MISC category keeps Hore out of the creature spawning caps.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HoreEntity>> HORE =
            ENTITY_TYPES.register("hore", () -> EntityType.Builder.of(HoreEntity::new, MobCategory.MISC)
                    .sized(2f, 2f)
                    .build("hore"));

    /**
     * A zero-size hitbox leaves nothing to collide with or click, and BanEntityRenderer draws
     * nothing, so this entity can be neither seen nor touched.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NewBanEntity>> DONOS =
            ENTITY_TYPES.register("donos", () -> EntityType.Builder.of(NewBanEntity::new, MobCategory.MISC)
                    .sized(0f, 0f) // No hitbox at all
                    .build("donos"));

    // The Eggkeeper
    public static final DeferredHolder<EntityType<?>, EntityType<EggkeeperEntity>> EGGKEEPER =
            ENTITY_TYPES.register("eggkeeper", () -> EntityType.Builder.of(
                    EggkeeperEntity::new, MobCategory.CREATURE)
                .sized(5.0f, 50.0f) // Gigantic!
                .build("thebrokeneaster:eggkeeper"));
}
