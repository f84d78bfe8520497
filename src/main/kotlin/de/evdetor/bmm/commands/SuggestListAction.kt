/*
 * Installs a suggestion provider on an argument builder that offers the marker keys of the named
 * template's template set.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.commands.CommandBuildContext
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SuggestListAction(
    private val commandBuilder: ArgumentCommandBuilder<*, *>,
    private val command: TemplateCommand,
    private val name: String,
) : (RequiredArgumentBuilder<Any, Any>, CommandBuildContext) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any, Any>, ctx: CommandBuildContext): Unit =
        run {
            builder.suggests { _, suggestionsBuilder ->
                val template = command.templateCommands[name]?.templateSet
                // A missing template or template set yields no suggestions instead of an error.
                val markers = template?.templateMarker?.keys ?: emptySet()
                commandBuilder.applyIterable(suggestionsBuilder, markers)
                suggestionsBuilder.buildFuture()
            }
        }
}
