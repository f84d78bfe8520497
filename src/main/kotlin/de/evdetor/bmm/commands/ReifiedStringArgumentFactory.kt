/*
 * Supplies a String argument type by letting Silk's fromReifiedType choose it from the build
 * context, with String inferred from the return type.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext
import net.silkmc.silk.commands.internal.ArgumentTypeUtils

object ReifiedStringArgumentFactory : (CommandBuildContext) -> ArgumentType<String> {
    override fun invoke(buildContext: CommandBuildContext): ArgumentType<String> {
        return ArgumentTypeUtils.fromReifiedType(buildContext)
    }
}
