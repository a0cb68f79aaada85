// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<List<String>> m_82967_(String[] options, SuggestionsBuilder builder) {
        for (String option : options) {
            if (option.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.suggest(option);
        }
        return builder.buildFuture();
    }
}
