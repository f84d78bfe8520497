/*
 * Turns a String ArgumentType into a function of class_7157 that discards its argument and returns
 * the type.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

internal class SetDeleteMapArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> = type
}
