/*
 * Supplies the String argument type it was built with, unchanged, whatever class_7157 value it
 * receives.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class StringArgumentTypeFactory(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
