/*
 * Provides tab completions for a command argument by offering what MarkerManager.getAllMaps
 * returns. The suggestions are collected into the given builder and then returned as a future.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class MainCommandSuggestionProvider(private val commandBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any?> {
    override fun getSuggestions(context: CommandContext<Any?>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // applyIterable is an extension on SuggestionsBuilder declared inside the command builder
        with(commandBuilder) {
            // The map list is fetched again on every suggestion request, so maps added later show
            // up without rebuilding the command.
            builder.applyIterable(MarkerManager.getAllMaps())
        }
        // buildFuture wraps the collected suggestions in an already completed future, so nothing
        // runs asynchronously.
        return builder.buildFuture()
    }
}
