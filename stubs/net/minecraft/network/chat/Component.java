// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

/**
 * Translates with String.format over the static LANGUAGE map, not Minecraft's loaded language.
 */
public record Component(String text, Object[] args) {
    public static Map<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return m_237110_(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
    }
}
