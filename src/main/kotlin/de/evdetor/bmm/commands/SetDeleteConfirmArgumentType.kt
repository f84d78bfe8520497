/*
 * Wraps a Boolean ArgumentType as a class_7157 factory that ignores its input and always returns
 * it.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

internal class SetDeleteConfirmArgumentType(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(it: class_7157): ArgumentType<Boolean> = type
}
