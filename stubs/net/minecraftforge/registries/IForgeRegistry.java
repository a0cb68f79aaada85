// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;

public class IForgeRegistry<V> {
    Map<V, String> keys = new HashMap<>();

    public void register(String key, V value) { keys.put(value, key); }
    /**
     * Returns a String here, not a ResourceLocation as in Forge.
     */
    public String getKey(V value) { return keys.getOrDefault(value, "minecraft:air"); }
}
