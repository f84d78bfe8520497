/*
 * Offers every map name known to MarkerManager as a completion, whatever has already been typed
 * into the command context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MarkerCommandMapSuggestionProvider(private val argBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The context is not read, so the same full map list is proposed at every position where
        // this provider is attached.
        with(argBuilder) { builder.applyIterable(MarkerManager.getAllMaps()) }
        return builder.buildFuture()
    }
}
