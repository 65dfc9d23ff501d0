/*
 * Adds a client-only HUD layer, drawn above every other layer, that shows the current
 * frames-per-second count in the top-right corner of the screen.
 */
package dev.lsa.companion;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(modid = Companion.ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientHud {
    @SubscribeEvent
    public static void layers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(ResourceLocation.fromNamespaceAndPath(Companion.ID, "status"), (gui, delta) -> {
            Minecraft mc = Minecraft.getInstance();
            // Nothing is drawn before a player exists, while the GUI is hidden, or while the debug
            // screen is open.
            if (mc.player == null || mc.options.hideGui || mc.getDebugOverlay().showDebugScreen()) return;
            // Keeps only the text before the first space of the game's FPS string and appends "
            // FPS".
            String fps = mc.fpsString.split(" ", 2)[0] + " FPS";
            // Right-aligns the text so that it ends 8 pixels from the right edge, 8 pixels down.
            gui.drawString(mc.font, fps, gui.guiWidth() - mc.font.width(fps) - 8, 8, 0xffffff, true);
        });
    }
}
