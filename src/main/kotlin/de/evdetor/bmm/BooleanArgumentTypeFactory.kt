/*
 * Factory that returns the same given Boolean argument type on every call and ignores its
 * class_7157 argument.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class BooleanArgumentTypeFactory(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(it: class_7157): ArgumentType<Boolean> {
        return type
    }
}
