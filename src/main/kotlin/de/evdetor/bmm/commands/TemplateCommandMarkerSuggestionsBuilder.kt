/*
 * Attaches marker suggestions to a required argument when the command tree is built.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TemplateCommandMarkerSuggestionsBuilder(
    private val argumentBuilder: ArgumentCommandBuilder<CommandSourceStack, *>,
    private val command: TemplateCommand,
    private val name: String,
) : (RequiredArgumentBuilder<CommandSourceStack, *>, CommandBuildContext) -> Unit {
    override fun invoke(
        builder: RequiredArgumentBuilder<CommandSourceStack, *>,
        commandBuildContext: CommandBuildContext
    ) {
        // A new provider is created per invocation; it looks up the template on each request, so
        // later template changes still show.
        builder.suggests(TemplateCommandMarkerSuggestions(argumentBuilder, command, name))
    }
}
