// Stand-in for Minecraft; VAR_INT is written as a plain int.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>(ByteBuf::writeInt, ByteBuf::readInt);
}
