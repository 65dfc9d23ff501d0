// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;

public class GameRules extends HashMap<String, Boolean> {
    public static final String RULE_KEEPINVENTORY = "keepInventory";
    /**
     * Unset rules read false, not Minecraft's per-rule defaults.
     */
    public boolean getBoolean(String rule) { return getOrDefault(rule, false); }
}
