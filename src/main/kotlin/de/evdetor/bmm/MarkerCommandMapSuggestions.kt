package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

/**
 * Has the builder-and-context function shape, so it can be passed wherever such a callback is
 * expected.
 */
class MarkerCommandMapSuggestions(private val argBuilder: ArgumentCommandBuilder<*, *>) : ((RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit) {
    override operator fun invoke(builder: RequiredArgumentBuilder<Any, Any>, it: class_7157) {
        // Attaches a new MarkerCommandMapSuggestionProvider each time this is applied; the second
        // parameter is unused.
        builder.suggests(MarkerCommandMapSuggestionProvider(argBuilder))
    }
}
