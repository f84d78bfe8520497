/*
 * Suggests the marker ids of one marker set. It reads the set and map values from arguments
 * already parsed in the context and offers the keys of the map that MarkerManager returns for
 * them.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager

import java.util.concurrent.CompletableFuture

import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerIdInSetSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<*>) -> Any?, private val map: (CommandContext<*>) -> Any?) :
        SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any?>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The lookup key joins the two values with an underscore, so set "shops" on map "world"
        // gives "shops_world". Values are put into a string template, so a null becomes "null".
        argumentBuilder.applyIterable(builder, MarkerManager.getAllMarkers("${markerSet(context)}_${map(context)}").keys)
        return builder.buildFuture()
    }
}
