// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;

public interface SharedSuggestionProvider {
    static List<String> m_82967_(String[] options, SuggestionsBuilder builder) {
        for (String option : options) {
            if (option.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.suggest(option);
        }
        return builder.result;
    }
}
