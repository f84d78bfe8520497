/*
 * Attaches a provider suggesting every map that MarkerManager reports to a required argument,
 * building a new provider on each call and ignoring the class_7157 argument.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class AllMapsSuggestionLambda(private val argumentBuilder: ArgumentCommandBuilder<*, *>) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any, *>, registryAccess: class_7157) {
        argument.suggests(AllMapsSuggestionProvider(argumentBuilder))
    }
}
