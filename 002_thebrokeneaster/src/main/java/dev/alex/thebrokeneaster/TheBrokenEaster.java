/*
 * Registers the mod's items, entity types and creative tab through three deferred registers. The
 * static holders below only store suppliers. Nothing is built until the constructor attaches each
 * register to the mod event bus, and the holders resolve after that. The constructor also
 * subscribes three listeners: one supplies attribute sets for three of the four entity types, one
 * adds five items to another mod's item tab, and, on the client only, one registers renderers. The
 * mod's own tab lists all ten items.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.entity.BabyRevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.EastermanEntity;
import dev.alex.thebrokeneaster.entity.RevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.ThrownRevuxorEgg;
import dev.alex.thebrokeneaster.event.ClientRendererEvents;
import dev.alex.thebrokeneaster.item.CookedRevuxorChickenItem;
import dev.alex.thebrokeneaster.item.NoteggItem;
import dev.alex.thebrokeneaster.item.NullEggItem;
import dev.alex.thebrokeneaster.item.RawRevuxorChickenItem;
import dev.alex.thebrokeneaster.item.RevuxorEggItem;
import dev.alex.thebrokeneaster.item.RevuxorFeatherItem;
import dev.alex.thebrokeneaster.item.RevuxorSeedItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TheBrokenEaster.MODID)
public class TheBrokenEaster {
    /**
     * Namespace for every register and resource location in the mod, so the entry "revuxor_egg"
     * becomes "thebrokeneaster:revuxor_egg".
     */
    public static final String MODID = "thebrokeneaster";
    /**
     * Each register collects suppliers here and only creates its objects once it is attached to
     * the bus in the constructor.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Caps a stack at 16 instead of the default 64.
     */
    public static final DeferredItem<Item> REVUXOR_EGG = ITEMS.register("revuxor_egg",
            () -> new RevuxorEggItem(new Item.Properties().stacksTo(16)));

    /**
     * alwaysEdible lets the item be eaten on a full hunger bar, and zero nutrition and zero
     * saturation mean eating it restores no food.
     */
    public static final DeferredItem<Item> NOTEGG = ITEMS.register("notegg",
            () -> new NoteggItem(new Item.Properties().food(new FoodProperties.Builder()
                    .alwaysEdible()
                    .nutrition(0)
                    .saturationModifier(0f)
                    .build())));

    /**
     * registerSimpleItem builds a plain Item from these properties, with no item class of its own.
     * Nutrition 20 equals a whole hunger bar of ten shanks.
     */
    public static final DeferredItem<Item> NULL_KULICH = ITEMS.registerSimpleItem("null_kulich",
            new Item.Properties().food(new FoodProperties.Builder()
                    .alwaysEdible()
                    .nutrition(20)
                    .saturationModifier(1.0f)
                    .build()));

    public static final DeferredItem<Item> REVUXOR_SEEDS = ITEMS.register("revuxor_seeds",
            RevuxorSeedItem::new);

    public static final DeferredItem<Item> NULL_EGG = ITEMS.register("null_egg",
            NullEggItem::new);

    /**
     * Uses the name "revuxor_chicken", the same as the entity type below. They sit in different
     * registries, so both ids are "thebrokeneaster:revuxor_chicken" and do not clash.
     */
    public static final DeferredItem<Item> RAW_REVUXOR_CHICKEN = ITEMS.register("revuxor_chicken",
            RawRevuxorChickenItem::new);

    public static final DeferredItem<Item> COOKED_REVUXOR_CHICKEN = ITEMS.register("cooked_revuxor_chicken",
            CookedRevuxorChickenItem::new);

    public static final DeferredItem<Item> REVUXOR_FEATHER = ITEMS.register("revuxor_feather",
            RevuxorFeatherItem::new);

    /**
     * The hitbox is 0.4 blocks wide and 0.7 tall. The CREATURE category places it with passive
     * animals for spawning.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RevuxorChickenEntity>> REVUXOR_CHICKEN =
            ENTITY_TYPES.register("revuxor_chicken", () -> EntityType.Builder
                    .of(RevuxorChickenEntity::new, MobCategory.CREATURE)
                    .sized(0.4f, 0.7f)
                    .build("revuxor_chicken"));

    /**
     * A smaller hitbox than the adult. noSummon keeps the type out of the /summon command.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BabyRevuxorChickenEntity>> BABY_REVUXOR_CHICKEN =
            ENTITY_TYPES.register("baby_revuxor_chicken", () -> EntityType.Builder
                    .of(BabyRevuxorChickenEntity::new, MobCategory.CREATURE)
                    .sized(0.22f, 0.38f)
                    .noSummon()
                    .build("baby_revuxor_chicken"));

    /**
     * The egg takes the entity holder instead of the built type, so it can be created before the
     * entity type exists. The two colours are the egg's base and spot colours, white and red.
     */
    public static final DeferredItem<Item> REVUXOR_CHICKEN_SPAWN_EGG = ITEMS.register("revuxor_chicken_spawn_egg",
            () -> new DeferredSpawnEggItem(REVUXOR_CHICKEN, 0xFFFFFF, 0xFF0000, new Item.Properties()));

    /**
     * The explicit type argument fixes the builder's generic type to ThrownRevuxorEgg. MISC keeps
     * the projectile out of natural mob spawning.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownRevuxorEgg>> THROWN_REVUXOR_EGG =
            ENTITY_TYPES.register("thrown_revuxor_egg", () -> EntityType.Builder
                    .<ThrownRevuxorEgg>of(ThrownRevuxorEgg::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .noSummon()
                    .build("thrown_revuxor_egg"));

    /**
     * The hitbox is 8 blocks wide and 24 tall. A tracking range of 10 chunks keeps the entity sent
     * to clients that are farther away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EastermanEntity>> EASTERMAN =
            ENTITY_TYPES.register("easterman", () -> EntityType.Builder
                    .of(EastermanEntity::new, MobCategory.CREATURE)
                    .sized(8.0f, 24.0f)
                    .clientTrackingRange(10)
                    .build("easterman"));

    public static final DeferredItem<Item> EASTERMAN_SPAWN_EGG = ITEMS.register("easterman_spawn_egg",
            () -> new DeferredSpawnEggItem(EASTERMAN, 0xFDE7A1, 0x5A3B13, new Item.Properties()));

    /**
     * The title is a translation key resolved from the language files. The icon is built lazily,
     * after NULL_KULICH is registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> THE_BROKEN_EASTER = CREATIVE_MODE_TABS.register(
            "the_broken_easter",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.thebrokeneaster.the_broken_easter"))
                    .icon(() -> new ItemStack(NULL_KULICH.get()))
                    .displayItems((parameters, output) -> {
                        // displayItems runs when the tab's contents are built, after registration,
                        // so these get() calls find bound items. The order of the accept calls is
                        // the display order in the tab.
                        output.accept(REVUXOR_EGG.get());
                        output.accept(NOTEGG.get());
                        output.accept(NULL_KULICH.get());
                        output.accept(REVUXOR_CHICKEN_SPAWN_EGG.get());
                        output.accept(EASTERMAN_SPAWN_EGG.get());
                        output.accept(RAW_REVUXOR_CHICKEN.get());
                        output.accept(COOKED_REVUXOR_CHICKEN.get());
                        output.accept(REVUXOR_FEATHER.get());
                        output.accept(REVUXOR_SEEDS.get());
                        output.accept(NULL_EGG.get());
                    })
                    .build());

    /**
     * NeoForge passes the mod event bus into the constructor. The registers must be attached here,
     * before the registry events fire, or no holder would ever bind.
     */
    public TheBrokenEaster(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::registerAttributes);
        // The renderers are client-only classes, so their listener is added only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientRendererEvents::registerRenderers);
        }
    }

    /**
     * Supplies the attribute sets for the adult chicken, the baby chicken and the Easterman. The
     * thrown egg gets none.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(REVUXOR_CHICKEN.get(), RevuxorChickenEntity.createAttributes().build());
        event.put(BABY_REVUXOR_CHICKEN.get(), BabyRevuxorChickenEntity.createAttributes().build());
        event.put(EASTERMAN.get(), EastermanEntity.createAttributes().build());
    }

    // Also lists the main items in The Broken Script's item tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Matches another mod's tab by its id "thebrokenscript:tbs_items". If that mod is not
        // loaded, no tab matches and these five items appear only in the mod's own tab.
        if (event.getTabKey().location().equals(ResourceLocation.fromNamespaceAndPath("thebrokenscript", "tbs_items"))) {
            event.accept(REVUXOR_EGG);
            event.accept(NOTEGG);
            event.accept(NULL_KULICH);
            event.accept(REVUXOR_CHICKEN_SPAWN_EGG);
            event.accept(EASTERMAN_SPAWN_EGG);
        }
    }
}
