/*
 * Attaches suggestions to a required command argument: when invoked, it ignores the build context
 * and gives the builder a PlacedTemplateMarkerSuggestionProvider made from the stored coroutine
 * scope, argument builder and implementation.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import kotlinx.coroutines.CoroutineScope
import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TemplateSuggestionRegistrar(
    private val coroutineScope: CoroutineScope,
    private val argumentBuilder: ArgumentCommandBuilder<class_2168, *>,
    private val implementation: TemplateCommand.TemplateCommandImplementation
) : (RequiredArgumentBuilder<class_2168, *>, class_7157) -> Unit {
    override fun invoke(
        builder: RequiredArgumentBuilder<class_2168, *>,
        access: class_7157
    ) {
        builder.suggests(PlacedTemplateMarkerSuggestionProvider(coroutineScope, argumentBuilder, implementation))
    }
}
