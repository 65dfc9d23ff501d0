// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Here only its type sets it apart from ServerPlayer; NeoForge's FakePlayer discards packets sent
 * to it.
 */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(MinecraftServer server) { super(server); }
}
