/*
 * Supplies tab completion for template set IDs. Each request gives the current keys of
 * MarkerManager.templateSets to the wrapped Silk argument builder, which applies them to the
 * SuggestionsBuilder, then returns the built future.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

/**
 * Suggestion provider that suggests the IDs of all template sets
 * through an [ArgumentCommandBuilder]
 */
class TemplateSetSuggestions(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {

    override fun getSuggestions(
        context: CommandContext<Any>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // The keys are read on every request, so sets created or deleted later appear without
        // rebuilding the command.
        argumentBuilder.applyIterable(builder, MarkerManager.templateSets.keys)
        return builder.buildFuture()
    }
}
