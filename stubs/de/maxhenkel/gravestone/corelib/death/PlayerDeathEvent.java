// Stand-in for Gravestone.
package de.maxhenkel.gravestone.corelib.death;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class PlayerDeathEvent extends Event {
    private final Death death = new Death(UUID.randomUUID(), new ArrayList<>());
    private final ServerPlayer player;
    public PlayerDeathEvent(ServerPlayer player) { this.player = player; }
    public Death getDeath() { return death; }
    public ServerPlayer getPlayer() { return player; }

    public record Death(UUID getId, List<ItemStack> getAdditionalItems) {}
}
