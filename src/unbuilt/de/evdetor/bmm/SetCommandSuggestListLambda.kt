/*
 * Attaches suggestions to a required-argument builder by installing a new
 * SetCommandSuggestProvider built from the stored ArgumentCommandBuilder; the class_7157 argument
 * is unused.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SetCommandSuggestListLambda(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override operator fun invoke(builder: RequiredArgumentBuilder<Any, *>, it: class_7157) {
        // Brigadier keeps only one provider per builder, so this replaces any set earlier.
        builder.suggests(SetCommandSuggestProvider(argumentBuilder))
    }
}
