package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.item.ModCreativeTabs;
import dev.alex.thebrokeneaster.item.ModItems;
import dev.alex.thebrokeneaster.sound.ModSounds;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTestBase {
    @Test
    void theModLoadsAndEveryRegisterHoldsItsIds() {
        assertEquals("1.0.0", ModList.get().getModContainerById(TheBrokenEaster.MODID).orElseThrow().getModInfo().getVersion().toString());
        assertEquals(List.of("revuxor_egg", "notegg", "null_kulich", "revuxor_seeds", "null_egg", "revuxor_chicken",
                "cooked_revuxor_chicken", "revuxor_feather"), paths(ModItems.ITEMS));
        assertEquals(List.of("revuxor_chicken", "baby_revuxor_chicken", "thrown_revuxor_egg", "easterman", "hore", "donos",
                "eggkeeper"), paths(ModEntities.ENTITY_TYPES));
        assertEquals(List.of("eggkeeper_chase"), paths(ModSounds.SOUND_EVENTS));
        assertEquals(List.of("the_broken_easter"), paths(ModCreativeTabs.CREATIVE_MODE_TABS));
    }

    private static List<String> paths(DeferredRegister<?> register) {
        return register.getEntries().stream().map(holder -> {
            assertTrue(holder.isBound(), holder.getId() + " resolves");
            return holder.getId();
        }).filter(id -> id.getNamespace().equals(TheBrokenEaster.MODID)).map(ResourceLocation::getPath).toList();
    }
}
