// Stand-in for Mojang's Brigadier (the command tree with parsing, execution and completion); written for this project, only the members it uses.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Tokens are separated by single spaces. At each node the usable literal children are tried before the
 * argument children, and a failed branch backtracks to the next sibling.
 */
public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Error messages read "message at position N: input up to the end of the failing token&lt;--[HERE]". */
    public int execute(String input, S source) throws CommandSyntaxException {
        Walk walk = new Walk(stripSlash(input), source, true);
        Match match = walk.parse(root, 0, new LinkedHashMap<>());
        if (match != null) {
            return match.node.getCommand().run(new CommandContext<>(source, match.arguments));
        }
        if (walk.incomplete != null) {
            throw walk.error(walk.input.length(), UNKNOWN);
        }
        throw walk.error(walk.errorPosition, walk.errorMessage != null ? walk.errorMessage : UNKNOWN);
    }

    /**
     * Suggests for the token after the last space. Positions (the builder start) are relative to the
     * input with one leading "/" removed.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        String command = stripSlash(input);
        int start = command.lastIndexOf(' ') + 1;
        String token = command.substring(start).toLowerCase(Locale.ROOT);
        Match match = new Walk(command.substring(0, start), source, false).parse(root, 0, new LinkedHashMap<>());
        if (match == null) {
            return CompletableFuture.completedFuture(Suggestions.empty());
        }
        List<Suggestions> results = new ArrayList<>();
        for (CommandNode<S> child : match.node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode) {
                String literal = ((LiteralCommandNode<S>) child).getLiteral();
                if (literal.toLowerCase(Locale.ROOT).startsWith(token)) {
                    results.add(new Suggestions(List.of(new Suggestion(literal, null))));
                }
            } else if (child instanceof ArgumentCommandNode) {
                SuggestionProvider<S> provider = ((ArgumentCommandNode<S, ?>) child).getCustomSuggestions();
                // An argument without custom suggestions contributes nothing here, while Brigadier
                // falls back to the suggestions of its argument type.
                if (provider == null) {
                    continue;
                }
                try {
                    CommandContext<S> context = new CommandContext<>(source, match.arguments);
                    results.add(provider.getSuggestions(context, new SuggestionsBuilder(command, start)).join());
                } catch (CommandSyntaxException e) {
                    // a provider that cannot suggest here contributes nothing
                }
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(results));
    }

    private static String stripSlash(String input) {
        // Brigadier's own dispatcher takes input without a leading slash and does not strip one.
        // Here one "/" is removed for both execution and completion.
        return input.startsWith("/") ? input.substring(1) : input;
    }

    /** A complete parse: the node reached at the end of the input and the argument values on the way. */
    private final class Match {
        final CommandNode<S> node;
        final Map<String, Object> arguments;

        Match(CommandNode<S> node, Map<String, Object> arguments) {
            this.node = node;
            this.arguments = arguments;
        }
    }

    /** One parse of an input; remembers the furthest failure for the error message. */
    private final class Walk {
        final String input;
        final S source;
        final boolean needCommand;
        Match incomplete;
        int errorPosition = -1;
        String errorMessage;

        Walk(String input, S source, boolean needCommand) {
            this.input = input;
            this.source = source;
            this.needCommand = needCommand;
        }

        /** Depth-first search for a parse consuming the whole input (ending at a command if needCommand). */
        Match parse(CommandNode<S> node, int cursor, Map<String, Object> arguments) {
            if (cursor == input.length()) {
                Match match = new Match(node, arguments);
                if (!needCommand || node.getCommand() != null) {
                    return match;
                }
                if (incomplete == null) {
                    incomplete = match;
                }
                return null;
            }
            // After a literal matching the token fails deeper down, argument children are still
            // tried. Brigadier considers only the matching literal when one matches the next word.
            for (boolean literals : new boolean[] {true, false}) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (child instanceof LiteralCommandNode != literals || !child.canUse(source)) {
                        continue;
                    }
                    Map<String, Object> next = arguments;
                    int end;
                    if (child instanceof LiteralCommandNode) {
                        String literal = ((LiteralCommandNode<S>) child).getLiteral();
                        if (!input.startsWith(literal, cursor)) {
                            continue;
                        }
                        end = cursor + literal.length();
                    } else if (child instanceof ArgumentCommandNode) {
                        StringReader reader = new StringReader(input);
                        reader.setCursor(cursor);
                        try {
                            Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                            next = new LinkedHashMap<>(arguments);
                            next.put(child.getName(), value);
                        } catch (CommandSyntaxException e) {
                            fail(cursor, e.getMessage());
                            continue;
                        }
                        end = reader.getCursor();
                    } else {
                        continue;
                    }
                    if (end == cursor || end < input.length() && input.charAt(end) != ' ') {
                        continue;
                    }
                    Match match = parse(child, end < input.length() ? end + 1 : end, next);
                    if (match != null) {
                        return match;
                    }
                }
            }
            fail(cursor, null);
            return null;
        }

        void fail(int position, String message) {
            if (position > errorPosition) {
                errorPosition = position;
                errorMessage = message;
            } else if (position == errorPosition && errorMessage == null) {
                errorMessage = message;
            }
        }

        CommandSyntaxException error(int position, String message) {
            // The text before <--[HERE] runs from the start of the input to the end of the failing
            // token. Brigadier shows at most the ten characters before the error position, after
            // "..." when more precede them.
            int end = input.indexOf(' ', position);
            String text = input.substring(0, end < 0 ? input.length() : end);
            return new CommandSyntaxException(message + " at position " + position + ": " + text + "<--[HERE]");
        }
    }
}
