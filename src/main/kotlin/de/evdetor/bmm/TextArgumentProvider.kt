/*
 * Returns its stored String argument type for any class_7157 value, which it never reads.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class TextArgumentProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
