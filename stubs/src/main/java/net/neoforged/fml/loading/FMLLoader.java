// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.locating.IModFile;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

/**
 * What the game's loader does with a mod: reads META-INF/neoforge.mods.toml, builds the mod list, constructs the
 * {@link Mod} class with its mod bus, registers its {@link EventBusSubscriber} classes and fires start-up in the
 * game's order. Once a JVM, as the game does.
 */
public final class FMLLoader {
    private static final Map<PackType, List<Pack>> PACKS = new EnumMap<>(PackType.class);
    private static boolean loaded;

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        URL toml = FMLLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Path root = rootOf(toml.toURI());
        Config config;
        try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            config = new TomlParser().parse(reader);
        }
        List<ModContainer> mods = new ArrayList<>();
        for (Config mod : config.<List<Config>>get("mods")) {
            IModInfo info = new IModInfo(mod.get("modId"), new DefaultArtifactVersion(mod.get("version")),
                    mod.get("displayName"), new IModFileInfo(new IModFile(root)));
            mods.add(new ModContainer(info, BusBuilder.builder().build()));
        }
        ModList.set(mods);

        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, FMLLoader.class.getClassLoader()));
            }
        }
        for (ModContainer container : mods) {
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(container.getModId())) {
                    // Only a constructor taking just the mod bus is tried here, unlike NeoForge,
                    // which also accepts constructors taking the mod container or the Dist.
                    type.getConstructor(IEventBus.class).newInstance(container.getEventBus());
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(container.getModId()) && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        for (ModContainer container : mods) {
            IEventBus bus = container.getEventBus();
            // Only these four registries get a RegisterEvent here, unlike NeoForge, which posts
            // one for each registry.
            for (var registry : List.of(Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
                bus.post(new RegisterEvent(registry));
            }
            bus.post(new EntityAttributeCreationEvent());
            bus.post(new RegisterPayloadHandlersEvent());
            for (PackType type : PackType.values()) {
                PACKS.computeIfAbsent(type, t -> new ArrayList<>()).addAll(bus.post(new AddPackFindersEvent(type)).getPacks());
            }
            if (dist == Dist.CLIENT) bus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    /** The packs the mods added for a pack type, as the pack screen lists them. */
    public static List<Pack> getPacks(PackType type) {
        return PACKS.getOrDefault(type, List.of());
    }

    private static Path rootOf(URI toml) throws Exception {
        if (toml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(toml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // already open
            }
        }
        return Path.of(toml).getParent().getParent();
    }
}
