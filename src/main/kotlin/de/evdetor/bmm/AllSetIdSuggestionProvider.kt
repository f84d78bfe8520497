/*
 * Suggests MarkerManager.getAllSetIDs for one argument, like AllMarkerSetSuggestionProvider but
 * for a builder whose source type is Any.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.map.MarkerManager
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class AllSetIdSuggestionProvider(
    private val argumentCommandBuilder: ArgumentCommandBuilder<Any, *>
) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The context is ignored, and the ids are added to builder synchronously.
        argumentCommandBuilder.applyIterable(
            builder,
            MarkerManager.getAllSetIDs(),
        )
        // The returned future is already complete when it is handed back.
        return builder.buildFuture()
    }
}
