/*
 * Function object that, when invoked with a Brigadier argument builder, installs a
 * TemplateSetSuggestions provider backed by the same Silk argument builder.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.commands.CommandBuildContext
import net.silkmc.silk.commands.ArgumentCommandBuilder

/**
 * Attaches the template set suggestion provider to an argument
 */
class TemplateSuggestionSetup(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : (RequiredArgumentBuilder<Any, *>, CommandBuildContext) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any, *>, it: CommandBuildContext) {
        // Each invocation creates a new provider that wraps the shared argumentBuilder.
        builder.suggests(TemplateSetSuggestions(argumentBuilder))
    }

}
