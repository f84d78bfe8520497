/*
 * Supplies tab completions for a command argument by passing MarkerManager's map list through the
 * Silk argument builder into the suggestions builder, then returning the built suggestions as a
 * future.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class AllMapsSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // MarkerManager is queried on every completion request, not once when the provider is
        // constructed.
        argumentBuilder.applyIterable(builder, MarkerManager.getAllMaps())
        return builder.buildFuture()
    }
}
