/*
 * Returns the same string argument type instance given at construction, ignoring the class_7157
 * value passed in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class CommandMarkerTypeArgument(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
