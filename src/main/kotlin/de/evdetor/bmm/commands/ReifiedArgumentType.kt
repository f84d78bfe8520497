/*
 * A singleton factory that ignores the command build context and returns Brigadier's plain string
 * argument type on each call.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import net.minecraft.commands.CommandBuildContext

object ReifiedArgumentType : (CommandBuildContext) -> ArgumentType<String> {
    override fun invoke(it: CommandBuildContext): ArgumentType<String> {
        return StringArgumentType.string()
    }
}
