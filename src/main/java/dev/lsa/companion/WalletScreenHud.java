/*
 * Draws the synced coin balance as gold, silver and copper icons with counts on the survival and
 * creative inventory screens after they render. It reads the value that Companion's payload
 * handler stores on the client player, so nothing appears until the first payload arrives.
 */
package dev.lsa.companion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = Companion.ID, value = Dist.CLIENT)
public final class WalletScreenHud {
    private static final String[] ICONS = {"oro", "plata", "cobre"};

    @SubscribeEvent
    public static void render(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen) && !(event.getScreen() instanceof CreativeModeInventoryScreen)) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        CompoundTag data = mc.player.getPersistentData();
        if (!data.contains("lsa_hud_copper")) return;
        // Negative values are clamped to 0. The split uses 10000 copper per gold and 100 per
        // silver, so 12345 gives {1, 23, 45}.
        int copper = Math.max(0, data.getInt("lsa_hud_copper"));
        int[] values = {copper / 10000, copper / 100 % 100, copper % 100};
        int width = 0;
        // Each entry takes a 16-pixel icon plus 10 pixels of gap plus its text width. This must
        // match the advance at the end of the drawing loop.
        for (int value : values) width += 26 + mc.font.width(Integer.toString(value));

        GuiGraphics gui = event.getGuiGraphics();
        boolean creative = screen instanceof CreativeModeInventoryScreen;
        // In creative the panel sits to the left of the GUI and stays at least 2 pixels from the
        // screen edge. In survival it sits 20 pixels above the GUI, with y at least 2.
        int x = creative ? Math.max(2, screen.getGuiLeft() - width - 8) : screen.getGuiLeft();
        int y = creative ? screen.getGuiTop() + 4 : Math.max(2, screen.getGuiTop() - 20);
        // A translucent black backing with 2 pixels of padding on every side, covering the
        // 16-pixel icon row.
        gui.fill(x - 2, y - 2, x + width + 2, y + 18, 0xA0000000);
        for (int i = 0; i < 3; i++) {
            // Icons are loaded from the "lsa" namespace, not this mod's ID.
            gui.blit(ResourceLocation.fromNamespaceAndPath("lsa",
                    "textures/item/moneda_" + ICONS[i] + ".png"), x, y, 0.0F, 0.0F, 16, 16, 16, 16);
            String text = Integer.toString(values[i]);
            gui.drawString(mc.font, text, x + 18, y + 4, 0xffffff, true);
            x += 26 + mc.font.width(text);
        }
    }
}
