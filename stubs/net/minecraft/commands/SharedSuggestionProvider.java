// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;
import java.util.*;

public interface SharedSuggestionProvider {
    /**
     * Returns a list, not Minecraft's suggestion future.
     */
    static List<String> m_82967_(String[] options, SuggestionsBuilder builder) {
        for (String option : options) {
            if (option.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.result().add(option);
        }
        return builder.result();
    }
}
