// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import net.minecraft.core.component.DataComponents;

public class ItemStack {
    public int count = 1;
    private final HashMap<DataComponents.Type<?>, Object> components = new HashMap<>();
    /**
     * The item is ignored here; Minecraft's stack keeps its item.
     */
    public ItemStack(String item) {}
    public <T> void set(DataComponents.Type<T> type, T value) { components.put(type, value); }
    public <T> T get(DataComponents.Type<T> type) { return count > 0 ? (T) components.get(type) : null; }
    public void shrink(int amount) { count -= amount; }
}
