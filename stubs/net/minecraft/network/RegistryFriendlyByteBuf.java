// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.*;

/**
 * Holds no registry access, unlike Minecraft's.
 */
public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    public RegistryFriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
