/*
 * Mod entry point. The constructor attaches the mod's deferred registers for items, creative tabs,
 * entity types and sound events to the mod event bus. It then adds listeners for entity
 * attributes, built-in resource packs and network payloads. On the physical client only, it also
 * wires up renderer registration, the title-screen version overlay and the GUI overlay handlers.
 * All of this runs once at load, and the listeners fire later when their events are posted.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.client.event.BuiltinPackHandler;
import dev.alex.thebrokeneaster.client.event.ClientEventHandlers;
import dev.alex.thebrokeneaster.client.event.ClientRendererEvents;
import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.BabyRevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.custom.EastermanEntity;
import dev.alex.thebrokeneaster.entity.custom.EggkeeperEntity;
import dev.alex.thebrokeneaster.entity.custom.HoreEntity;
import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;
import dev.alex.thebrokeneaster.item.ModCreativeTabs;
import dev.alex.thebrokeneaster.item.ModItems;
import dev.alex.thebrokeneaster.network.ModNetworking;
import dev.alex.thebrokeneaster.sound.ModSounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod(TheBrokenEaster.MODID)
public class TheBrokenEaster {
    /**
     * Other classes look the mod up by the same literal id, as in the mod file and mod container
     * lookups and the pack id prefix, so this value must stay equal to it.
     */
    public static final String MODID = "thebrokeneaster";

    public TheBrokenEaster(IEventBus modEventBus) {
        // Deferred registers must be attached during construction, before the registry events
        // fire, so their entries exist by the time later listeners call get().
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(BuiltinPackHandler::onAddPackFinders);
        modEventBus.addListener(ModNetworking::registerPayloads);

        // Classes that touch client-only code are referenced only inside this branch, so a
        // dedicated server never loads them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientRendererEvents::registerRenderers);
            // Screen render events are posted on the game bus rather than the mod bus, hence
            // NeoForge.EVENT_BUS here.
            NeoForge.EVENT_BUS.addListener(ClientRendererEvents::onTitleScreenRender);
        }

        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientEventHandlers.register(modEventBus);
        }
    }

    /**
     * Answers EntityAttributeCreationEvent. Each living entity type listed gets its attribute set
     * here, and a type left out has none when spawned.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.REVUXOR_CHICKEN.get(), RevuxorChickenEntity.createAttributes().build());
        event.put(ModEntities.BABY_REVUXOR_CHICKEN.get(), BabyRevuxorChickenEntity.createAttributes().build());
        event.put(ModEntities.EASTERMAN.get(), EastermanEntity.createAttributes().build());
        event.put(ModEntities.HORE.get(), HoreEntity.createAttributes().build());
        event.put(ModEntities.EGGKEEPER.get(), EggkeeperEntity.createAttributes().build());
    }
}
