/*
 * Suggests the marker set ids of one map, where the map name comes from the map reader applied to
 * the command context on each completion request.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MarkerSetSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<Any>) -> String) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The map reader is evaluated against the context as parsed at completion time.
        argumentBuilder.applyIterable(builder, MarkerManager.getAllSetIDs(map(context)))
        return builder.buildFuture()
    }
}
