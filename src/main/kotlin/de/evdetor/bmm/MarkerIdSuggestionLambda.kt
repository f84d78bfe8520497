/*
 * Attaches to a required argument a provider suggesting the marker ids of the set picked by the
 * markerSet and map readers, ignoring class_7157; the readers run only when completions are
 * requested.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerIdSuggestionLambda(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<Any>) -> String, private val map: (CommandContext<Any>) -> String) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any, *>, registryAccess: class_7157) {
        argument.suggests(MarkerIdSuggestionProvider(argumentBuilder, markerSet, map))
    }
}
