/*
 * Suggests the set ids from MarkerManager.getAllSetIDs for one argument, whatever was typed before
 * it.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager

import java.util.concurrent.CompletableFuture

import net.silkmc.silk.commands.ArgumentCommandBuilder

class AllMarkerSetSuggestionProvider(
    private val commandBuilder: ArgumentCommandBuilder<*, *>
) : SuggestionProvider<Any> {
    override fun getSuggestions(
        context: CommandContext<Any>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // The context is not read, so earlier arguments never narrow the ids offered.
        commandBuilder.applyIterable(builder, MarkerManager.getAllSetIDs())
        // buildFuture completes at once with what the builder holds.
        return builder.buildFuture()
    }
}
