// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;

public class DoubleArgumentType implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
    /**
     * Accepts forms such as NaN or 1e3, which Brigadier's number reader rejects.
     */
    public Double parse(String text) { return Double.parseDouble(text); }
}
