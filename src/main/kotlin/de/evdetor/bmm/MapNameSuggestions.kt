/*
 * Hook for a required argument builder that attaches a MapNameSuggestionProvider built from
 * argumentBuilder; the class_7157 argument is unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MapNameSuggestions(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : (RequiredArgumentBuilder<Any?, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any?, *>, it: class_7157) {
        argument.suggests(MapNameSuggestionProvider(argumentBuilder))
    }
}
