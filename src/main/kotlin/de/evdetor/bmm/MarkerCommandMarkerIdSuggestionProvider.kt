/*
 * Suggests marker IDs for one marker set on one map, reading both names from the current command
 * context through the two supplied functions before asking MarkerManager.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MarkerCommandMarkerIdSuggestionProvider(private val argBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<*>) -> Any, private val map: (CommandContext<*>) -> Any) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The lookup key joins set and map with an underscore, e.g. set "homes" on map "world"
        // gives "homes_world"; only the keys of the returned map are offered.
        with(argBuilder) { builder.applyIterable(MarkerManager.getAllMarkers("${markerSet(context)}_${map(context)}").keys) }
        return builder.buildFuture()
    }
}
