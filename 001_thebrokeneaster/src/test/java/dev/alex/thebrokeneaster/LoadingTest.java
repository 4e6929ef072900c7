/*
 * Checks what loading the mod sets up, each test working on fresh stub objects. It covers the ids
 * and order of every register, translated names, and the creative tab's contents and icon. It
 * checks that each entity type builds its own kind with the expected max health, and that every
 * renderer exists and every mod texture, model and animation it names is on the classpath. It also
 * checks that a dedicated-server build registers no renderers, and covers the client resource
 * packs, network payloads and chase sound files. The paths helper asserts that each register entry
 * is bound and returns its mod-namespace paths in registration order, for comparison with literal
 * lists.
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.item.ModCreativeTabs;
import dev.alex.thebrokeneaster.item.ModItems;
import dev.alex.thebrokeneaster.sound.ModSounds;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.ConnectionProtocol;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class LoadingTest extends ModTestBase {
    @Test
    void theModLoadsAndEveryRegisterHoldsItsIds() {
        // The version is read from the loaded mod container's metadata.
        assertEquals("1.0.0", ModList.get().getModContainerById(TheBrokenEaster.MODID).orElseThrow().getModInfo().getVersion().toString());
        // This is registration order: seeds and null_egg come before the chicken items here,
        // unlike in the tab below.
        assertEquals(List.of("revuxor_egg", "notegg", "null_kulich", "revuxor_seeds", "null_egg", "revuxor_chicken",
                "cooked_revuxor_chicken", "revuxor_feather"), paths(ModItems.ITEMS));
        assertEquals(List.of("revuxor_chicken", "baby_revuxor_chicken", "thrown_revuxor_egg", "easterman", "hore", "donos",
                "eggkeeper"), paths(ModEntities.ENTITY_TYPES));
        assertEquals(List.of("eggkeeper_chase"), paths(ModSounds.SOUND_EVENTS));
        assertEquals(List.of("the_broken_easter"), paths(ModCreativeTabs.CREATIVE_MODE_TABS));
    }

    @Test
    void everyNameResolvesInTheLangFile() {
        // The revuxor egg stacks to 16 instead of the usual 64.
        assertEquals(16, ModItems.REVUXOR_EGG.get().getDefaultMaxStackSize());
        List<String> keys = new ArrayList<>();
        ModItems.ITEMS.getEntries().forEach(holder -> keys.add(holder.get().getDescriptionId()));
        ModEntities.ENTITY_TYPES.getEntries().forEach(holder -> keys.add(holder.get().getDescriptionId()));
        // 8 items plus 7 entity types.
        assertEquals(15, keys.size());
        // An untranslated key resolves to itself, so a string that differs shows the lang file has
        // the entry; the key doubles as the failure message.
        keys.forEach(key -> assertNotEquals(key, Component.translatable(key).getString(), key));
        assertEquals("The Broken Easter", ModCreativeTabs.THE_BROKEN_EASTER.get().getDisplayName().getString());
    }

    @Test
    void theTabListsTheEightItemsInOrderWithTheKulichIcon() {
        CreativeModeTab tab = ModCreativeTabs.THE_BROKEN_EASTER.get();
        // The tab order differs from registration: the chicken items follow null_kulich, and seeds
        // and null_egg go last.
        assertEquals(List.of("revuxor_egg", "notegg", "null_kulich", "revuxor_chicken", "cooked_revuxor_chicken", "revuxor_feather",
                "revuxor_seeds", "null_egg"), tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream()
                .map(stack -> Registry.of(Registries.ITEM).getKey(stack.getItem()).getPath()).toList());
        assertEquals(ModItems.NULL_KULICH.get(), tab.getIconItem().getItem());
    }

    @Test
    void eachTypeIsCreatedTheLivingOnesWithTheirOwnMaxHealth() {
        Level level = new MinecraftServer().overworld();
        // Non-living types (the thrown egg and donos) show just their path, and the baby chicken
        // shares the adult's 4.0.
        assertEquals(List.of("revuxor_chicken 4.0", "baby_revuxor_chicken 4.0", "thrown_revuxor_egg", "easterman 2048.0", "hore 1024.0",
                "donos", "eggkeeper 2048.0"), ModEntities.ENTITY_TYPES.getEntries().stream().map(holder -> {
            Entity entity = holder.get().create(level);
            // Each holder's factory must build an entity of that very type.
            assertEquals(holder.get(), entity.getType());
            return holder.getId().getPath() + (entity instanceof LivingEntity living ? " " + living.getMaxHealth() : "");
        }).toList());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void everyTypeHasARendererAndEveryFileItNamesExists() {
        // Every registered renderer is built once and keyed by type, so a missing registration
        // shows up as a null below.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        Level level = new MinecraftServer().overworld();
        List<ResourceLocation> files = new ArrayList<>();
        for (var holder : ModEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = holder.get().create(level);
            EntityRenderer renderer = renderers.get(holder.get());
            assertNotNull(renderer, holder.getId() + " has a renderer");
            // The texture is collected for every type, plus the model and animation files for
            // GeckoLib renderers, which take the entity as a GeoAnimatable.
            files.add(renderer.getTextureLocation(entity));
            if (renderer instanceof GeoEntityRenderer geo) {
                GeoModel model = geo.getGeoModel();
                files.add(model.getModelResource((GeoAnimatable) entity));
                files.add(model.getAnimationResource((GeoAnimatable) entity));
            }
        }
        // Null locations and non-mod namespaces are dropped, leaving 10 files to look up under
        // assets/thebrokeneaster/.
        files.removeIf(file -> file == null || !file.getNamespace().equals(TheBrokenEaster.MODID));
        assertEquals(10, files.size());
        files.forEach(file -> assertNotNull(getClass().getClassLoader().getResource("assets/thebrokeneaster/" + file.getPath()), file + " exists"));

        // The mod is constructed as a dedicated server on its own bus, and the dist is set back to
        // client at once so later tests see the client they were loaded as.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        IEventBus serverBus = BusBuilder.builder().build();
        new TheBrokenEaster(serverBus);
        FMLEnvironment.dist = Dist.CLIENT;
        List<EntityType<?>> onServer = new ArrayList<>();
        // The anonymous event records each type it is asked to register, so the empty list shows
        // that the mod adds no renderer handler on a server.
        serverBus.post(new EntityRenderersEvent.RegisterRenderers() {
            @Override
            public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
                onServer.add(type);
            }
        });
        assertEquals(List.of(), onServer);
    }

    @Test
    void theTwoMenuArtPacksAreOfferedToTheClientOnly() {
        assertEquals(List.of("thebrokeneaster/menuart_pinecone Menu Art (from Pinecone)",
                "thebrokeneaster/menuart_quillfeather Menu Art (from Quillfeather)"), FMLLoader.getPacks(PackType.CLIENT_RESOURCES).stream().map(pack -> {
            // Each pack is optional and defaults to the top of the pack list.
            assertEquals(List.of(false, Pack.Position.TOP), List.of(pack.isRequired(), pack.getDefaultPosition()));
            return pack.getId() + " " + pack.getTitle().getString();
        }).toList());
        // No data packs are offered on the server side.
        assertEquals(List.of(), FMLLoader.getPacks(PackType.SERVER_DATA));
    }

    @Test
    void theFourPayloadsGoToTheClientAndTheChaseSoundIsDefined() throws Exception {
        // Only the mod's namespace is kept; the four payloads come back in registration order,
        // each one PLAY, clientbound and version 1.0.
        assertEquals(List.of("chase_shake", "screen_blackout", "play_sound", "stop_chase_sound"), NetworkRegistry.getPayloads().values().stream()
                .filter(payload -> payload.type().id().getNamespace().equals(TheBrokenEaster.MODID)).map(payload -> {
                    assertEquals(List.of(ConnectionProtocol.PLAY, PacketFlow.CLIENTBOUND, "1.0"), List.of(payload.protocol(), payload.flow(), payload.version()));
                    return payload.type().id().getPath();
                }).toList());
        ResourceLocation chase = ResourceLocation.fromNamespaceAndPath(TheBrokenEaster.MODID, "eggkeeper_chase");
        // The registered sound event's location equals its own id.
        assertEquals(chase, Registry.of(Registries.SOUND_EVENT).get(chase).getLocation());
        JsonObject sounds;
        try (var reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("assets/thebrokeneaster/sounds.json"))) {
            sounds = JsonParser.parseReader(reader).getAsJsonObject();
        }
        sounds.getAsJsonObject("eggkeeper_chase").getAsJsonArray("sounds").forEach(sound -> {
            // Each entry is a "namespace:path" string, so "a:b" is looked for at
            // assets/a/sounds/b.ogg.
            String[] file = sound.getAsString().split(":");
            assertNotNull(getClass().getClassLoader().getResource("assets/" + file[0] + "/sounds/" + file[1] + ".ogg"), sound + " exists");
        });
    }

    /**
     * The helper fails on any unbound holder before filtering, so entries outside the mod
     * namespace must resolve too.
     */
    private static List<String> paths(DeferredRegister<?> register) {
        return register.getEntries().stream().map(holder -> {
            assertTrue(holder.isBound(), holder.getId() + " resolves");
            return holder.getId();
        }).filter(id -> id.getNamespace().equals(TheBrokenEaster.MODID)).map(ResourceLocation::getPath).toList();
    }
}
