// Stand-in for Mojang's Brigadier (the builder of argument nodes); written for this project, only the members it uses.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.ArgumentCommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestionsProvider;

    protected RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public String getName() {
        return name;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    /** Takes {@code ? extends S} so a provider for a narrower source type can be passed; stored unchecked. */
    @SuppressWarnings("unchecked")
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<? extends S> provider) {
        // Brigadier's suggests accepts only SuggestionProvider<S>, so narrower providers compile
        // here but not against Brigadier.
        this.suggestionsProvider = (SuggestionProvider<S>) provider;
        return this;
    }

    public SuggestionProvider<S> getSuggestionsProvider() {
        return suggestionsProvider;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    public ArgumentCommandNode<S, T> build() {
        ArgumentCommandNode<S, T> node =
                new ArgumentCommandNode<>(name, type, getCommand(), getRequirement(), suggestionsProvider);
        for (ArgumentBuilder<S, ?> argument : getArguments()) {
            node.addChild(argument.build());
        }
        return node;
    }
}
