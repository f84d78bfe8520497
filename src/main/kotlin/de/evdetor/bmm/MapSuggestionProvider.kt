/*
 * Supplies tab completions for a map argument from MarkerManager's list of maps; the command
 * context plays no part.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import java.util.concurrent.CompletableFuture
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MapSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // getAllMaps is called anew on every request, not cached here, and applyIterable adds the
        // entries to builder; buildFuture then returns an already completed future.
        argumentBuilder.applyIterable(builder, MarkerManager.getAllMaps())
        return builder.buildFuture()
    }
}
