/*
 * Returns the wrapped Int argument type unchanged for any build context; the context itself is
 * never read.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class PointsArgumentType(private val type: ArgumentType<Int>) : (CommandBuildContext) -> ArgumentType<Int> {
    override fun invoke(context: CommandBuildContext): ArgumentType<Int> = type
}
