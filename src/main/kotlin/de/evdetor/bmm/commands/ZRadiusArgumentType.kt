/*
 * Returns the wrapped Double argument type unchanged for any build context; the context itself is
 * never read.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class ZRadiusArgumentType(private val type: ArgumentType<Double>) : (CommandBuildContext) -> ArgumentType<Double> {
    override fun invoke(context: CommandBuildContext): ArgumentType<Double> = type
}
