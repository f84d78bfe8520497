/*
 * Attaches to a required argument a provider suggesting the marker set ids of the map that the map
 * reader extracts from the context; class_7157 is ignored.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerSetSuggestionLambda(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<Any>) -> String) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any, *>, registryAccess: class_7157) {
        argument.suggests(MarkerSetSuggestionProvider(argumentBuilder, map))
    }
}
