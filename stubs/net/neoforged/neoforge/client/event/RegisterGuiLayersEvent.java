// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    /**
     * Public map; NeoForge's event exposes no layers field.
     */
    public final Map<ResourceLocation, BiConsumer<GuiGraphics, Float>> layers = new LinkedHashMap<>();
    public void registerAboveAll(ResourceLocation id, BiConsumer<GuiGraphics, Float> layer) { layers.put(id, layer); }
}
