// Stand-in for Forge: a key is the id text, e.g. minecraft:air.
package net.minecraftforge.registries;

import java.util.*;

public class IForgeRegistry<V> {
    private final Map<V, String> keys = new HashMap<>();

    public void register(String key, V value) { keys.put(value, key); }
    public String getKey(V value) { return keys.get(value); }
}
