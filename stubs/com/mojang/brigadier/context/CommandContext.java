// Stand-in for Brigadier.
package com.mojang.brigadier.context;

import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Object> arguments, ArgumentBuilder<S> node) {
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "'");
        return clazz.cast(arguments.get(name));
    }
}
