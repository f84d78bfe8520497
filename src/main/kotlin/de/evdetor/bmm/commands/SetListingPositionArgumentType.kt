/*
 * Supplies one fixed Brigadier integer argument type for every invocation and never reads the
 * class_7157 argument.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class SetListingPositionArgumentType(private val type: ArgumentType<Int>) : (class_7157) -> ArgumentType<Int> {
    override fun invoke(p1: class_7157): ArgumentType<Int> {
        return type
    }
}
