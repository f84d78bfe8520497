/*
 * Returns the same boolean argument type instance given at construction, ignoring the class_7157
 * value passed in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class SetArgumentBoolArgument(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(it: class_7157): ArgumentType<Boolean> {
        return type
    }
}
