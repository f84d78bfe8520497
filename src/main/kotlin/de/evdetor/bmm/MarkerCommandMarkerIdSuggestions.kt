package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

/**
 * Holds the two getters and hands them on unchanged. It reads no context itself.
 */
class MarkerCommandMarkerIdSuggestions(private val argBuilder: ArgumentCommandBuilder<*, *>, private val markerSet: (CommandContext<*>) -> Any, private val map: (CommandContext<*>) -> Any) : ((RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit) {
    override operator fun invoke(builder: RequiredArgumentBuilder<Any, Any>, it: class_7157) {
        // The argument order is markerSet, then map, matching MarkerCommandMarkerIdSuggestionProvider. Swapping
        // them swaps the two halves of the key.
        builder.suggests(MarkerCommandMarkerIdSuggestionProvider(argBuilder, markerSet, map))
    }
}
