/*
 * Attaches a TypeSuggestionProvider to each required-argument builder it receives; every call
 * builds a new provider around the shared argumentBuilder, and class_7157 is unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class TypeSuggestionBuilder(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any, *>, it: class_7157) {
        builder.suggests(TypeSuggestionProvider(argumentBuilder))
    }
}
