// Stand-in for Brigadier: one builder for literals and arguments, which is also its node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;
    private BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider;

    private ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) { arguments.add(argument); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) { this.provider = provider; return this; }
    public String getName() { return name; }
    public List<ArgumentBuilder<S>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean greedy() { return type != null && type.greedy(); }

    public boolean parse(String word, Map<String, Object> args) throws Exception {
        if (type != null) args.put(name, type.parse(word));
        return type != null || word.equals(name);
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (provider != null) provider.apply(context, builder);
        else if (type == null && name.startsWith(builder.getRemaining())) builder.suggest(name);
    }
}
