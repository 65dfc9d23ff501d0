// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

public abstract class AbstractContainerScreen<T> {
    private final int leftPos, topPos;
    /**
     * This stub centres on a fixed 427x240 screen; Minecraft centres the screen in init from the
     * window's scaled size.
     */
    protected AbstractContainerScreen(int imageWidth, int imageHeight) { leftPos = (427 - imageWidth) / 2; topPos = (240 - imageHeight) / 2; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
}
