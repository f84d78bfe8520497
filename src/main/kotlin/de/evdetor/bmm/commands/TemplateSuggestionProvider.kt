/*
 * Suggests argument values from the current keys of templateCommand.templateCommands, rebuilding
 * the list on every request.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.silkmc.silk.commands.ArgumentCommandBuilder
import java.util.concurrent.CompletableFuture

class TemplateSuggestionProvider(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
    private val templateCommand: TemplateCommand,
) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The keys are read on each call, so a set removed from the map stops being suggested.
        argumentBuilder.applyIterable(builder, templateCommand.templateCommands.keys)
        // Brigadier's buildFuture returns an already completed future.
        return builder.buildFuture()
    }

}
