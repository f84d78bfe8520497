/*
 * Suggests marker ids by reading two values from the command context, joining them into a set key
 * and offering the keys of MarkerManager's marker map for that set.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MarkerIdSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<Any>) -> String, private val map: (CommandContext<Any>) -> String) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The key joins set and map with an underscore, as EditMarkerCommand does; set "poi" and
        // map "world" give "poi_world".
        argumentBuilder.applyIterable(builder, MarkerManager.getAllMarkers(markerSet(context) + "_" + map(context)).keys)
        return builder.buildFuture()
    }
}
