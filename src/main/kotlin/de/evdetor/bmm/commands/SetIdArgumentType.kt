/*
 * Hands out a fixed Brigadier string argument type and leaves the class_7157 parameter unused on
 * every invocation.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class SetIdArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(p1: class_7157): ArgumentType<String> {
        return type
    }
}
