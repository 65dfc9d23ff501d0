// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends AbstractContainerScreen<Object> {
    public InventoryScreen() { super(176, 166); }
}
