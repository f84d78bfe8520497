/*
 * Attaches a new AllMarkerSetSuggestionProvider, built from the stored command builder, as the
 * suggestion source of the given required argument on each call; the class_7157 context goes
 * unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MarkerSetSuggestionConfigurer(
    private val commandBuilder: ArgumentCommandBuilder<*, *>
) : (RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any, Any>, context: class_7157) {
        argument.suggests(AllMarkerSetSuggestionProvider(commandBuilder))
    }
}
