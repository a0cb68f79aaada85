// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader, not from a word already split off.
     */
    T parse(String text) throws Exception;

    default boolean greedy() { return false; }
}
