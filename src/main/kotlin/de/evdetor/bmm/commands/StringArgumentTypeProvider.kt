package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Hands back the one string argument type it was built with, whatever build context is passed.
 * Returns the same argument type instance regardless of the command build context.
 */
class StringArgumentTypeProvider(private val type: ArgumentType<String>): (class_7157) -> ArgumentType<String> {
    override fun invoke(commandBuildContext: class_7157): ArgumentType<String> {
        return type
    }
}
