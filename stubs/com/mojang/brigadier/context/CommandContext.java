// Stand-in for Brigadier.
package com.mojang.brigadier.context;

import com.mojang.brigadier.builder.*;
import java.util.*;

public record CommandContext<S>(S getSource, Map<String, Object> arguments, ArgumentBuilder<S> node) {
    /**
     * A missing name gives null here; Brigadier throws IllegalArgumentException.
     */
    public <V> V getArgument(String name, Class<V> clazz) { return clazz.cast(arguments.get(name)); }
}
