/*
 * Returns the wrapped Float argument type unchanged for any build context; the context itself is
 * never read.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class XRadiusArgumentType(private val type: ArgumentType<Float>) : (CommandBuildContext) -> ArgumentType<Float> {
    override fun invoke(context: CommandBuildContext): ArgumentType<Float> = type
}
