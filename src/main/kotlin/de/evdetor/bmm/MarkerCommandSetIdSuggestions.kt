/*
 * Attaches set-ID completion to a required argument builder, passing its own builder and map-name
 * function on to a new provider.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerCommandSetIdSuggestions(private val argBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<*>) -> Any) : ((RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit) {
    /**
     * The class_7157 parameter is not used, and each call creates a fresh provider.
     */
    override operator fun invoke(builder: RequiredArgumentBuilder<Any, Any>, it: class_7157) {
        builder.suggests(MarkerCommandSetIdSuggestionProvider(argBuilder, map))
    }
}
