// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<Object> {
    public CreativeModeInventoryScreen() { super(195, 136); }
}
