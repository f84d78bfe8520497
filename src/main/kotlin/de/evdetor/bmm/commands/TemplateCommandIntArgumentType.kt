/*
 * Supplies a fixed integer argument type as a factory, returning the same instance for every build
 * context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class TemplateCommandIntArgumentType(private val type: ArgumentType<Int>) : (CommandBuildContext) -> ArgumentType<Int> {
    override fun invoke(commandBuildContext: CommandBuildContext): ArgumentType<Int> {
        return type
    }
}
