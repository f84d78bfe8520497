/*
 * Attaches a SetIdSuggestionProvider to a required argument, so the set id suggestions follow the
 * map chosen earlier; the class_7157 argument is unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SetIdSuggestions(private val argumentBuilder: ArgumentCommandBuilder<*, *>, private val map: (CommandContext<*>) -> Any?) : (RequiredArgumentBuilder<Any?, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any?, *>, it: class_7157) {
        argument.suggests(SetIdSuggestionProvider(argumentBuilder, map))
    }
}
