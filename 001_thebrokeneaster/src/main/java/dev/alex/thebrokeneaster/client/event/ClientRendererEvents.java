/*
 * Client visuals. registerRenderers binds each custom entity type to its renderer, with the egg
 * projectile using the vanilla thrown-item renderer. On the title screen, onTitleScreenRender
 * draws the mod version just above the bottom-left branding. Depending on markers in the version
 * string, it also draws warning blocks in the top-right corner. The version and its flags are read
 * once, when the class initialises, from the mod's metadata.
 */
package dev.alex.thebrokeneaster.client.event;

import dev.alex.thebrokeneaster.client.renderer.BabyRevuxorChickenRenderer;
import dev.alex.thebrokeneaster.client.renderer.BanEntityRenderer;
import dev.alex.thebrokeneaster.client.renderer.EastermanRenderer;
import dev.alex.thebrokeneaster.client.renderer.EggkeeperRenderer;
import dev.alex.thebrokeneaster.client.renderer.HoreRenderer;
import dev.alex.thebrokeneaster.client.renderer.RevuxorChickenRenderer;
import dev.alex.thebrokeneaster.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.internal.BrandingControl;

public class ClientRendererEvents {

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // An entity type with no renderer registered here has nothing to draw it with on the
        // client.
        event.registerEntityRenderer(ModEntities.DONOS.get(), BanEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.REVUXOR_CHICKEN.get(), RevuxorChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.BABY_REVUXOR_CHICKEN.get(), BabyRevuxorChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.REVUXOR_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EASTERMAN.get(), EastermanRenderer::new);
        event.registerEntityRenderer(ModEntities.HORE.get(), HoreRenderer::new);
        event.registerEntityRenderer(ModEntities.EGGKEEPER.get(), EggkeeperRenderer::new);
    }


    /**
     * If the mod container is absent, this falls back to "unknown", which contains none of the
     * markers below, so every warning flag is false.
     */
    private static final String MOD_VERSION = ModList.get().getModContainerById("thebrokeneaster")
            .map(c -> c.getModInfo().getVersion().toString())
            .orElse("unknown");


    /**
     * These are plain substring tests on the version text. The flags are independent of each
     * other, so more than one warning block can be drawn in the same frame.
     */
    private static final boolean IS_EXPERIMENTAL =
            MOD_VERSION.contains("Dev") || MOD_VERSION.contains("Playtester") || MOD_VERSION.contains("<o>");

    private static final String[] EXPERIMENTAL_WARNING = {
            "WARNING: This build of The Broken Easter",
            "has been marked as experimental due to it being",
            "a Developer/Playtester build.",
            "Proceed with caution!"
    };


    private static final boolean IS_UNTESTED = MOD_VERSION.contains("Untested Public");

    private static final String[] UNTESTED_WARNING = {
            "WARNING: This version of The Broken Easter",
            "has not been heavily tested. Report any bugs you find",
            "in here to the bug reports channel in the Discord server!"
    };

    public static final boolean IS_UNTESTED_PRIVATE = MOD_VERSION.contains("Untested Private");

    private static final String[] UNTESTED_PRIVATE_WARNING = {
            "WARNING: The version you are currently playing has not been",
            "privately tested just yet. If you find any bugs, report them to",
            "Robin immediately. She'll try to patch them ASAP."
    };


    public static void onTitleScreenRender(ScreenEvent.Render.Post event) {
        // Every other screen returns at once, so the overlay appears only on the title screen.
        if (!(event.getScreen() instanceof TitleScreen)) return;

        Minecraft mc = Minecraft.getInstance();
        Screen screen = event.getScreen();

        // find how many branding lines are drawn so our line sits just above them
        int[] maxLine = {0};
        BrandingControl.forEachLine(true, true, (lineIndex, text) ->
                maxLine[0] = Math.max(maxLine[0], lineIndex)
        );


        // Branding lines sit 10 pixels apart from the bottom edge. With a screen height of 240 and
        // a highest index of 2, this gives 210. With a 9-pixel font line, ourY is then 210 - 9 - 2
        // = 199.
        int topmostBrandingY = event.getScreen().height - (10 + maxLine[0] * 10);
        int ourY = topmostBrandingY - mc.font.lineHeight - 2;

        event.getGuiGraphics().drawString(mc.font,
                "The Broken Easter " + MOD_VERSION,
                2, ourY, 0xFFFFFF, true);


        if (IS_EXPERIMENTAL) {
            int padding = 4;
            int lineHeight = mc.font.lineHeight + 2;

            for (int i = 0; i < EXPERIMENTAL_WARNING.length; i++) {
                String line = EXPERIMENTAL_WARNING[i];
                // Each line is right-aligned to end 4 pixels from the right edge, so x depends on
                // that line's own width. Rows step by the font height plus 2, so with an 11-pixel
                // step the third row sits at y = 4 + 2*11 = 26.
                int x = screen.width - mc.font.width(line) - padding;
                int y = padding + (i * lineHeight);

                event.getGuiGraphics().drawString(mc.font, line, x, y, 0xFF5555, true);
            }
        }


        // This block uses the same layout as the experimental one, drawn in orange (0xFFAA00)
        // instead of red.
        if (IS_UNTESTED) {
            int padding = 4;
            int lineHeight = mc.font.lineHeight + 2;

            for (int i = 0; i < UNTESTED_WARNING.length; i++) {
                String line = UNTESTED_WARNING[i];
                int x = screen.width - mc.font.width(line) - padding;
                int y = padding + (i * lineHeight);

                event.getGuiGraphics().drawString(mc.font, line, x, y, 0xFFAA00, true);
            }
        }

        if (IS_UNTESTED_PRIVATE) {
            int padding = 4;
            int lineHeight = mc.font.lineHeight + 2;

            for (int i = 0; i < UNTESTED_PRIVATE_WARNING.length; i++) {
                String line = UNTESTED_PRIVATE_WARNING[i];
                int x = screen.width - mc.font.width(line) - padding;
                int y = padding + (i * lineHeight);

                event.getGuiGraphics().drawString(mc.font, line, x, y, 0xFFAA00, true);
            }
        }
    }
}
