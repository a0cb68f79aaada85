// Stand-in for Brigadier: an argument is one word, or the rest of the input when greedy.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String text) throws Exception;

    default boolean greedy() { return false; }
}
