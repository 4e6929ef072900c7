/*
 * Registers one creative-inventory tab under the thebrokeneaster namespace through a deferred
 * register, so the tab object is built only when the registry fires. Its icon and contents read
 * items from ModItems through their holders, which is why both are wrapped in lambdas rather than
 * resolved when the class loads.
 */
package dev.alex.thebrokeneaster.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "thebrokeneaster");

    /**
     * The title comes from the translation key tab.thebrokeneaster.the_broken_easter, so a
     * language file must supply that key or the raw key is shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> THE_BROKEN_EASTER = CREATIVE_MODE_TABS.register("the_broken_easter", () -> CreativeModeTab.builder()
                            .title(Component.translatable("tab.thebrokeneaster.the_broken_easter"))
                            .icon(() -> new ItemStack(ModItems.NULL_KULICH.get()))
                            .displayItems((parameters, output) -> {
                                // Items appear in the tab in the order they are accepted here, and
                                // an item registered in ModItems but left out of this list gets no
                                // place in this tab.
                                output.accept(ModItems.REVUXOR_EGG.get());
                                output.accept(ModItems.NOTEGG.get());
                                output.accept(ModItems.NULL_KULICH.get());
                                output.accept(ModItems.RAW_REVUXOR_CHICKEN.get());
                                output.accept(ModItems.COOKED_REVUXOR_CHICKEN.get());
                                output.accept(ModItems.REVUXOR_FEATHER.get());
                                output.accept(ModItems.REVUXOR_SEEDS.get());
                                output.accept(ModItems.NULL_EGG.get());
                            }).build());
}
