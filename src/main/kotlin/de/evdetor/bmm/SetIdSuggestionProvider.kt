/*
 * Suggests the set ids that MarkerManager lists for the map named in the context. It passes them
 * through argumentBuilder.applyIterable before completing the suggestions.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager

import java.util.concurrent.CompletableFuture

import net.silkmc.silk.commands.ArgumentCommandBuilder

class SetIdSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<*>) -> Any?) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any?>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The cast throws if the map getter yields null or a non-String, so the map argument must
        // already be parsed.
        argumentBuilder.applyIterable(builder, MarkerManager.getAllSetIDs(map(context) as String))
        return builder.buildFuture()
    }
}
