/*
 * Suggests the marker keys of the named entry's template set while a command argument is typed.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class TemplateCommandMarkerSuggestions(
    private val argumentBuilder: ArgumentCommandBuilder<CommandSourceStack, *>,
    private val command: TemplateCommand,
    private val name: String,
) : SuggestionProvider<CommandSourceStack> {
    override fun getSuggestions(
        context: CommandContext<CommandSourceStack>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // An unknown name or a missing template yields an empty suggestion set instead of failing.
        val template = command.templateCommands[name]?.templateSet
        val values = template?.templateMarker?.keys ?: emptySet()

        // Applies the keys to the Brigadier builder through the silk argument builder; the
        // returned future is already complete.
        argumentBuilder.applyIterable(builder, values)
        return builder.buildFuture()
    }
}
