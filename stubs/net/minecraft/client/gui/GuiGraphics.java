// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics extends ArrayList<String> {
    /**
     * The width is fixed here; in Minecraft it depends on the window size and GUI scale.
     */
    public int guiWidth() { return 427; }
    public void drawString(Minecraft.Font font, String text, int x, int y, int color, boolean shadow) { add(text + " at " + x + "," + y); }
    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2); }
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { add(texture + " at " + x + "," + y); }
}
