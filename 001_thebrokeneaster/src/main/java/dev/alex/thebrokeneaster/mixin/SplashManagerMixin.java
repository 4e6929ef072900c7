/*
 * Replaces the title-screen splash text for four language codes with a random pick from a fixed
 * list. At the head of getSplash it reads the selected language from the client's language manager
 * and looks it up in SECRET_SPLASHES. When it finds a non-empty list, it cancels the original
 * method and returns its own SplashRenderer. For any other language the method runs unchanged, so
 * the vanilla splashes still apply there.
 */
package dev.alex.thebrokeneaster.mixin;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.resources.SplashManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public class SplashManagerMixin {

    @Final
    @Shadow private List<String> splashes;

    // per-language splash texts that replace the vanilla splash
    @Unique
    private static final Map<String, List<String>> SECRET_SPLASHES = Map.of(
            "ru_ru", List.of(
                    "Чай Поставьте.",
                    "§4ДОНОС§r",
                    "алсо трай §4§kзе новик мод§r",
                    "ты чет грусненький го в новика",
                    "БОБИК ЗАВТРА.",
                    "мне лень го даофи",
                    "Мне лень, го Моксель.",
                    "я@ты@я@ты@я@ты@я@ты@я@ты@я@ты@",
                    "пппп",
                    " ",
                    "§f:bladelooking:§r",
                    "§f:blade:§r",
                    "ты чет грусненкий го в систем сталкер",
                    "Я НЕ МОГУ БОЛЬШЕ БУХАТЬ ОТЪЕБИСЬ ОТ МЕНЯ ПОЖАЛУЙСТА"
            ),
            "en_uwu", List.of(
                    "W-WHAT AM I D-DOING WITH MY LIFE UWUUU :333",
                    "Y-YOU SHOULD DEFINITELY PLAY §knovik horror mod§r :3",
                    " ",
                    "D-DANCE TO G-GET ✨le null kulich✨ :3"
            ),
            "en_us", List.of(
                    "Also try §lThe Broken Sber§r!",
                    "Also try System Stalker!",
                    "Also §4NEVER§r try §0§kEminem Horror Mod§r!",
                    "Also §4NEVER§r try §0§kwonderland.jar§r!",
                    "Moxel_fin",
                    "§fBOO!!§r",
                    "§4DONOS.§r",
                    "✺",
                    "easterman was a nice man",
                    "Never play §c§kNovik Mod§r",
                    " ",
                    "Привет бургеры"
            ),
            "en_gb", List.of(
                    "Also try §lThe Broken Sber§r!",
                    "Also try System Stalker!",
                    "Also §4NEVER§r try §0§kEminem Horror Mod§r!",
                    "Also §4NEVER§r try §0§kwonderland.jar§r!",
                    "Moxel_fin",
                    "§fBOO!!§r",
                    "§4DONOS.§r",
                    "✺",
                    "easterman was a nice man",
                    "Never play §c§kNovik Mod§r",
                    " ",
                    "Привет бургеры"
            )
    );

    /**
     * The injection sits at HEAD with cancellable set, so setReturnValue ends getSplash before any
     * of its own logic runs. Without cancellable, setting a return value would throw.
     */
    @Inject(method = "getSplash", at = @At("HEAD"), cancellable = true)
    private void injectLanguageSplash(CallbackInfoReturnable<SplashRenderer> cir) {
        // The map keys are lowercase codes such as en_us and ru_ru and must match this value
        // exactly. The en_us and en_gb lists are identical.
        String lang = Minecraft.getInstance().getLanguageManager().getSelected();
        // A language missing from the map yields null here, and the check below turns that into a
        // fall-through to the vanilla method.
        List<String> secrets = SECRET_SPLASHES.get(lang);
        if (secrets != null && !secrets.isEmpty()) {
            // A new Random on each call picks an index from 0 to size-1. For the 12-entry en_us
            // list, nextInt(12) returns 0 to 11, so every entry can be shown.
            String chosen = secrets.get(new Random().nextInt(secrets.size()));
            cir.setReturnValue(new SplashRenderer(chosen));
        }
    }
}
