// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public class CommandDispatcher<S> {
    public ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /**
     * Unlike Brigadier, which weighs all parse paths and reports where the input failed, this stub
     * runs the first child path that fully parses and otherwise throws one generic message.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(root, input, source, Map.of(), true);
        if (context == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return context.node().command.run(context);
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        int space = input.lastIndexOf(' ');
        CommandContext<S> context = parse(root, input.substring(0, space), source, Map.of(), false);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(space + 1), new ArrayList<>());
        for (ArgumentBuilder<S> child : context.node().arguments) {
            if (child.suggestions != null && child.requirement.test(source)) child.suggestions.apply(context, builder);
        }
        return builder.result();
    }

    CommandContext<S> parse(ArgumentBuilder<S> node, String input, S source, Map<String, Object> args, boolean executable) {
        for (ArgumentBuilder<S> child : node.arguments) {
            int space = child.type != null && child.type.greedy() ? -1 : input.indexOf(' ');
            String word = space < 0 ? input : input.substring(0, space);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                if (!child.requirement.test(source) || child.type == null && !word.equals(child.name)) continue;
                if (child.type != null) childArgs.put(child.name, child.type.parse(word));
            } catch (Exception e) {
                continue;
            }
            CommandContext<S> found = space >= 0 ? parse(child, input.substring(space + 1), source, childArgs, executable)
                    : !executable || child.command != null ? new CommandContext<>(source, childArgs, child) : null;
            if (found != null) return found;
        }
        return null;
    }
}
