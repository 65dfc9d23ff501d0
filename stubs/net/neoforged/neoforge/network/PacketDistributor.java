// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The payload is handled at once on this thread here; NeoForge sends it over the player's
        // connection.
        player.connection.channels.get(payload.type()).accept(payload, player.connection.client);
    }
}
