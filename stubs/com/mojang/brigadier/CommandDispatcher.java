// Stand-in for Brigadier: walks the registered builder tree word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) { root.then(command); return command; }
    public ArgumentBuilder<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(root, input, source, new HashMap<>(), true);
        if (context == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return context.node().getCommand().run(context);
    }

    public CompletableFuture<List<String>> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = start == 0 ? new CommandContext<>(source, Map.of(), root) : parse(root, input.substring(0, start - 1), source, new HashMap<>(), false);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        if (context != null) context.node().getArguments().stream().filter(c -> c.getRequirement().test(source)).forEach(c -> c.listSuggestions(context, builder));
        return builder.buildFuture();
    }

    private CommandContext<S> parse(ArgumentBuilder<S> node, String input, S source, Map<String, Object> args, boolean executable) {
        for (ArgumentBuilder<S> child : node.getArguments()) {
            int space = child.greedy() ? -1 : input.indexOf(' ');
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                if (!child.getRequirement().test(source) || !child.parse(space < 0 ? input : input.substring(0, space), childArgs)) continue;
            } catch (Exception e) {
                continue;
            }
            CommandContext<S> found = space >= 0 ? parse(child, input.substring(space + 1), source, childArgs, executable)
                    : !executable || child.getCommand() != null ? new CommandContext<>(source, childArgs, child) : null;
            if (found != null) return found;
        }
        return null;
    }
}
