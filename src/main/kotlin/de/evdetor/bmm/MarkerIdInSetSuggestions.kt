/*
 * Attaches a MarkerIdInSetSuggestionProvider to a required argument and passes along
 * argumentBuilder and the set and map getters, so the suggestions depend on earlier arguments;
 * class_7157 is ignored.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerIdInSetSuggestions(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<*>) -> Any?, private val map: (CommandContext<*>) -> Any?) :
        (RequiredArgumentBuilder<Any?, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any?, *>, it: class_7157) {
        argument.suggests(MarkerIdInSetSuggestionProvider(argumentBuilder, markerSet, map))
    }
}
