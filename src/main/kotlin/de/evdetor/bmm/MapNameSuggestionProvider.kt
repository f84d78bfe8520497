/*
 * Suggestion provider that offers every map name from MarkerManager.getAllMaps. It feeds them
 * through argumentBuilder.applyIterable into the builder, then completes the suggestions.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager

import java.util.concurrent.CompletableFuture

import net.silkmc.silk.commands.ArgumentCommandBuilder

class MapNameSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any?>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // MarkerManager is queried on every request rather than cached here, and the context is
        // not read.
        argumentBuilder.applyIterable(builder, MarkerManager.getAllMaps())
        return builder.buildFuture()
    }
}
