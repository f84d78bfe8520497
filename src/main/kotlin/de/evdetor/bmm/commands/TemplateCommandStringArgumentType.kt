/*
 * Supplies a fixed string argument type as a factory, returning the same instance for every build
 * context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class TemplateCommandStringArgumentType(private val type: ArgumentType<String>) : (CommandBuildContext) -> ArgumentType<String> {
    override fun invoke(commandBuildContext: CommandBuildContext): ArgumentType<String> {
        return type
    }
}
