/*
 * Adds map-name completion to a required argument. Each call registers a new
 * MainCommandSuggestionProvider that wraps the stored command builder, and the class_7157
 * parameter goes unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class MainCommandSuggestionBuilder(private val commandBuilder: ArgumentCommandBuilder<*, *>) : Function2<RequiredArgumentBuilder<Any?, *>, class_7157, Unit> {
    override fun invoke(argumentBuilder: RequiredArgumentBuilder<Any?, *>, it: class_7157) {
        argumentBuilder.suggests(MainCommandSuggestionProvider(commandBuilder))
    }
}
