package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

/**
 * Ignores the build context and always returns the same argument type.
 */
class ArgumentTypeProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> = type
}
