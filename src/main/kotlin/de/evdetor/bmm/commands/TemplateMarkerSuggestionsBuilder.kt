/*
 * Installs TemplateMarkerSuggestions as the suggestion provider of a required string argument,
 * sharing the given silk argument builder and implementation.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TemplateMarkerSuggestionsBuilder(
    private val argumentBuilder: ArgumentCommandBuilder<class_2168, String>,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
) : (RequiredArgumentBuilder<class_2168, String>, class_7157) -> Unit {
    override operator fun invoke(
        builder: RequiredArgumentBuilder<class_2168, String>,
        it: class_7157
    ) {
        // suggests replaces any provider set earlier on this builder, and the class_7157 parameter
        // is not used.
        builder.suggests(TemplateMarkerSuggestions(argumentBuilder, implementation))
    }
}
