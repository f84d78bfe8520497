/*
 * During command building, attaches a TemplateSuggestionProvider to a required argument, using the
 * argument builder and template command given here.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TemplateSuggestionsAction(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
    private val templateCommand: TemplateCommand,
) : (RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any, Any>, buildContext: class_7157) {
        // Each invocation creates a new provider that holds only these two references.
        builder.suggests(TemplateSuggestionProvider(argumentBuilder, templateCommand))
    }

}
