/*
 * Adapts one string argument type into a build-context factory; each call ignores the context and
 * returns that same instance.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class ArgumentTypeProviderAlt(private val type: ArgumentType<String>) :
    (CommandBuildContext) -> ArgumentType<String> {
    override fun invoke(it: CommandBuildContext): ArgumentType<String> {
        return type
    }
}
