// Stand-in for Brigadier.
package com.mojang.brigadier.suggestion;

import java.util.*;

/**
 * Brigadier's builder offers suggest and build methods rather than an exposed result list.
 */
public record SuggestionsBuilder(String getRemaining, List<String> result) {
}
