// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;

public class ScreenEvent {
    public static class Render {
        /**
         * Lacks mouse position and partial tick, unlike NeoForge.
         */
        public static class Post extends Event {
            private final AbstractContainerScreen<?> screen;
            private final GuiGraphics guiGraphics;
            public Post(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics) { this.screen = screen; this.guiGraphics = guiGraphics; }
            public AbstractContainerScreen<?> getScreen() { return screen; }
            public GuiGraphics getGuiGraphics() { return guiGraphics; }
        }
    }
}
