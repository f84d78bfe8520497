/*
 * Returns one fixed Boolean argument type for any class_7157 input, which it ignores.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class BooleanArgumentProvider(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(it: class_7157): ArgumentType<Boolean> {
        return type
    }
}
