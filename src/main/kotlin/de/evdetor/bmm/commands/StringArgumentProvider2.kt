/*
 * Each call returns the single String argument type given at construction, without reading the
 * build context passed in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class StringArgumentProvider2(private val type: ArgumentType<String>) : (CommandBuildContext) -> ArgumentType<String> {
    override fun invoke(buildContext: CommandBuildContext): ArgumentType<String> {
        return type
    }
}
