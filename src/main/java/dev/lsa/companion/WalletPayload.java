/*
 * Network message carrying a single copper balance from server to client. The value is encoded as
 * one VarInt, and TYPE names the wallet channel that Companion registers and checks before
 * sending.
 */
package dev.lsa.companion;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record WalletPayload(int copper) implements CustomPacketPayload {
    public static final Type<WalletPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(Companion.ID, "wallet"));
    public static final StreamCodec<RegistryFriendlyByteBuf, WalletPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, WalletPayload::copper, WalletPayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
