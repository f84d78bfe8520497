/*
 * Suggests template names for a command argument, taken from the keys of the implementation's
 * templateMarker map each time suggestions are requested.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.class_2168
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class TemplateMarkerSuggestions(
    private val argumentBuilder: ArgumentCommandBuilder<class_2168, String>,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
) : SuggestionProvider<class_2168> {
    override fun getSuggestions(
        context: CommandContext<class_2168>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // The keys are read on every call, so templates added after registration also show up.
        // applyIterable fills the builder before it is turned into a future.
        argumentBuilder.applyIterable(builder, implementation.templateSet.templateMarker.keys)
        return builder.buildFuture()
    }
}
