// Stand-in for Brigadier: suggestions are plain texts.
package com.mojang.brigadier.suggestion;

import java.util.*;

public class SuggestionsBuilder {
    private final String remaining;
    public final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }
    public String getRemaining() { return remaining; }
    public void suggest(String text) { result.add(text); }
}
