/*
 * Adds tab-completion to a required argument while the command tree is built, registering a
 * suggestion provider that offers the keys of the implementation's template marker map.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import de.evdetor.bmm.commands.TemplateCommand.TemplateCommandImplementation
import net.minecraft.commands.CommandBuildContext
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SuggestListBuilder(
    private val commandBuilder: ArgumentCommandBuilder<*, *>,
    private val implementation: TemplateCommandImplementation,
) : (RequiredArgumentBuilder<Any?, Any>, CommandBuildContext) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any?, Any>, it: CommandBuildContext) {
        // Suggests the names of all template markers
        builder.suggests {
                // The keys are read again on every completion request, not once at build time; the
                // command context goes unused.
                context, suggestionsBuilder ->
            commandBuilder.applyIterable(
                suggestionsBuilder,
                implementation.templateSet.templateMarker.keys
            )
            // Returns an already-completed future holding the suggestions added just above.
            suggestionsBuilder.buildFuture()
        }
    }
}
