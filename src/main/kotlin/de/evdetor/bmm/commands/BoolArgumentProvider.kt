/*
 * Hands back the same prebuilt Boolean argument type on every call, ignoring the build context it
 * receives.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class BoolArgumentProvider(private val type: ArgumentType<Boolean>) : (CommandBuildContext) -> ArgumentType<Boolean> {
    override fun invoke(buildContext: CommandBuildContext): ArgumentType<Boolean> {
        return type
    }
}
