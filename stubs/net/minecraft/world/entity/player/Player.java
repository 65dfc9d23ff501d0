// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Player {
    private final CompoundTag persistentData = new CompoundTag();
    public CompoundTag getPersistentData() { return persistentData; }
}
