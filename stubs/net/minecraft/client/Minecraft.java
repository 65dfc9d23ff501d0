// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public Player player;
    public String fpsString = "";
    public final Options options = new Options();
    public final Font font = new Font();
    private final DebugOverlay debugOverlay = new DebugOverlay();
    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public DebugOverlay getDebugOverlay() { return debugOverlay; }

    public static class Options { public boolean hideGui; }
    /**
     * Width is six pixels per character here; Minecraft's font measures each glyph.
     */
    public static class Font { public int width(String text) { return text.length() * 6; } }
    public static class DebugOverlay { public boolean shown; public boolean showDebugScreen() { return shown; } }
}
