// Stand-in for the game with KubeJS, NeoForge's loader and Gravestone.
package net.minecraft;

import de.maxhenkel.gravestone.corelib.death.PlayerDeathEvent;
import dev.lsa.companion.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Game extends MinecraftServer {
    public static final RegisterPayloadHandlersEvent PAYLOADS;
    public static final RegisterGuiLayersEvent LAYERS;
    private final CompoundTag persistentData = new CompoundTag();
    public final Minecraft client = new Minecraft();
    private int frames;

    static {
        IEventBus modBus = BusBuilder.builder().build();
        try {
            for (Class<?> type : new Class<?>[] {Companion.class, ClientHud.class, WalletScreenHud.class}) {
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // The annotation's modid and Dist are ignored here, so every subscriber is
                // registered; NeoForge's loader registers a subscriber only on a matching Dist.
                if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        } catch (Exception error) {
            throw new ExceptionInInitializerError(error);
        }
        PAYLOADS = modBus.post(new RegisterPayloadHandlersEvent());
        LAYERS = modBus.post(new RegisterGuiLayersEvent());
    }

    public CompoundTag kjs$getPersistentData() { return persistentData; }

    public ServerPlayer join(ServerPlayer player) {
        player.connection.channels.putAll(PAYLOADS.channels);
        // Only the first player to join gets the client here. Packets to later players are encoded
        // but dropped, whereas in the real game each connected player has its own client.
        if (client.player == null) client.player = player.connection.client = new Player();
        return player;
    }

    public void second(ServerPlayer player) {
        for (int tick = 0; tick < 20; tick++) {
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        client.fpsString = frames + " fps";
        frames = 0;
    }

    public PlayerDeathEvent.Death die(ServerPlayer player) { return NeoForge.EVENT_BUS.post(new PlayerDeathEvent(player)).getDeath(); }
    public void breakGrave(ServerPlayer player, PlayerDeathEvent.Death grave) { player.getInventory().addAll(grave.getAdditionalItems()); }

    public GuiGraphics frame(AbstractContainerScreen<?> screen) {
        frames++;
        GuiGraphics gui = new GuiGraphics();
        LAYERS.layers.values().forEach(layer -> layer.accept(gui, 1F));
        if (screen != null) NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, gui));
        return gui;
    }

    public static void main(String[] args) {
        Game game = new Game();
        ServerPlayer player = game.join(new ServerPlayer(game));
        CompoundTag data = game.kjs$getPersistentData();
        data.putInt("lsa5_balance_copper_" + player.getUUID(), Integer.parseInt(args[0]));
        game.second(player);
        System.out.println(game.frame(new InventoryScreen()));
        var grave = game.die(player);
        System.out.println(data);
        game.breakGrave(player, grave);
        game.second(player);
        System.out.println(game.frame(new InventoryScreen()) + "\n" + player.chat + "\n" + data);
    }
}
