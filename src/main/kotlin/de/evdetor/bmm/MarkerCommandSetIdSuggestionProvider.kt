/*
 * Suggests the set IDs of the map named in the command context. The map name is read through the
 * supplied function and looked up in MarkerManager.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MarkerCommandSetIdSuggestionProvider(private val argBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<*>) -> Any) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The map value is cast to String, so a function yielding any other type throws
        // ClassCastException here before suggestions are built.
        with(argBuilder) { builder.applyIterable(MarkerManager.getAllSetIDs(map(context) as String)) }
        return builder.buildFuture()
    }
}
