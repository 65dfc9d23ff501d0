// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final Connection connection = new Connection();
    public final List<Component> chat = new ArrayList<>();
    public boolean creative, spectator;
    public int tickCount;
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory();
    public ServerPlayer(MinecraftServer server) { this.server = server; }
    public UUID getUUID() { return uuid; }
    public boolean isCreative() { return creative; }
    public boolean isSpectator() { return spectator; }
    public MinecraftServer level() { return server; }
    public void sendSystemMessage(Component message) { chat.add(message); }
    public Inventory getInventory() { return inventory; }

    /**
     * The inventory is a growable list here, so getContainerSize counts the stacks added;
     * Minecraft's inventory has a fixed slot count.
     */
    public static class Inventory extends ArrayList<ItemStack> {
        public int getContainerSize() { return size(); }
        public ItemStack getItem(int slot) { return get(slot); }
    }

    public static class Connection {
        public final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> channels = new HashMap<>();
        public Player client;
        public boolean hasChannel(CustomPacketPayload.Type<?> type) { return channels.containsKey(type); }
    }
}
