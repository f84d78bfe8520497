/*
 * Exposes a String ArgumentType as a class_7157 factory that returns the same instance whatever
 * input arrives.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

internal class SetDeleteIdArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> = type
}
