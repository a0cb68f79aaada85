// Stand-in for Brigadier: suggestions are plain texts.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }
    public String getRemaining() { return remaining; }
    public void suggest(String text) { result.add(text); }
    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(result); }
}
