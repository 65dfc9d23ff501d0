// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.UUID;

public class CompoundTag extends HashMap<String, Object> {
    public boolean contains(String key) { return containsKey(key); }
    /**
     * Only an Integer value counts here; Minecraft's getInt reads any numeric tag.
     */
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void putInt(String key, int value) { put(key, value); }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }
    public void putString(String key, String value) { put(key, value); }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    public boolean hasUUID(String key) { return get(key) instanceof UUID; }
    public UUID getUUID(String key) { return (UUID) get(key); }
    public void putUUID(String key, UUID value) { put(key, value); }
}
