/*
 * Checks the mod's title-screen additions on the stub client. The first test expects a version
 * line drawn only on the title screen, placed just above the branding lines. The second calls the
 * splash injector by reflection for several languages, using a hand-made CallbackInfoReturnable.
 * For each language the splash must come from the mod's private text map when the injector
 * cancels, or else from a SplashManager that holds only "Game splash".
 */
package dev.alex.thebrokeneaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alex.thebrokeneaster.mixin.SplashManagerMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.internal.BrandingControl;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class TitleScreenTest extends ModTestBase {
    @Test
    void theTitleScreenGetsTheModLineJustAboveTheBrandingAndNoOtherScreenDoes() {
        Minecraft mc = Minecraft.getInstance();
        Screen title = new TitleScreen();
        title.init(mc, 320, 240);
        // A one-slot array lets the lambda keep the highest branding line index seen.
        int[] topLine = {0};
        BrandingControl.forEachLine(true, true, (line, text) -> topLine[0] = Math.max(topLine[0], line));
        String version = ModList.get().getModContainerById(TheBrokenEaster.MODID).orElseThrow().getModInfo().getVersion().toString();
        // y = height - (10 + topLine * 10) - lineHeight - 2; for example, topLine 3 with a 9-pixel
        // font gives 240 - 40 - 9 - 2 = 189, drawn at x 2 in white.
        assertEquals(List.of(new GuiGraphics.Text("The Broken Easter " + version, 2, 240 - (10 + topLine[0] * 10) - mc.font.lineHeight - 2,
                0xFFFFFF)), mc.renderScreen(title).strings);
        Screen other = new Screen(Component.literal("Options")) { };
        other.init(mc, 320, 240);
        // Any other screen draws nothing after rendering.
        assertEquals(List.of(), mc.renderScreen(other).strings);
    }

    @Test
    @SuppressWarnings("unchecked")
    void theSplashIsOneOfTheModsTextsForTheSelectedLanguageElseTheGamesOwn() throws Exception {
        LanguageManager languages = Minecraft.getInstance().getLanguageManager();
        String selected = languages.getSelected();
        // setAccessible lets the test call the injector and read the splash map without going
        // through Mixin.
        Method injector = SplashManagerMixin.class.getDeclaredMethod("injectLanguageSplash", CallbackInfoReturnable.class);
        injector.setAccessible(true);
        Field field = SplashManagerMixin.class.getDeclaredField("SECRET_SPLASHES");
        field.setAccessible(true);
        Map<String, List<String>> texts = (Map<String, List<String>>) field.get(null);
        assertTrue(texts.get("ru_ru").contains("Чай Поставьте.") && texts.get("en_us").contains("Moxel_fin"));
        try {
            // Languages with no entry in the map must get the game's splash, and getOrDefault lets
            // the same assertion cover both cases.
            for (String language : List.of("ru_ru", "en_us", "en_gb", "en_uwu", "de_de")) {
                languages.setSelected(language);
                // As Mixin does at the head of getSplash: a cancelled call returns the injector's value, else the body runs.
                CallbackInfoReturnable<SplashRenderer> cir = new CallbackInfoReturnable<>("getSplash", true);
                injector.invoke(new SplashManagerMixin(), cir);
                String splash = (cir.isCancelled() ? cir.getReturnValue() : new SplashManager(List.of("Game splash")).getSplash()).splash();
                assertTrue(texts.getOrDefault(language, List.of("Game splash")).contains(splash), language + ": " + splash);
            }
        } finally {
            // The selected language is restored even on failure, so later tests see the original
            // one.
            languages.setSelected(selected);
        }
    }
}
