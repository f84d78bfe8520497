/*
 * Offers a fixed list of type names as tab completions, independent of the command context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TypeSuggestionProvider(private val argumentBuilder: ArgumentCommandBuilder<*, *>): SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // Suggestions do not limit what the argument accepts, so strings outside these five can
        // still be entered.
        val options = listOf("poi", "line", "shape", "extrude", "ellipse")
        argumentBuilder.applyIterable(builder, options)
        return builder.buildFuture()
    }
}
