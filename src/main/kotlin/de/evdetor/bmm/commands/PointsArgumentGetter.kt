/*
 * Reads the argument stored under the given name from a command context as a boxed Int.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class PointsArgumentGetter(private val name: String) : (CommandContext<Any>) -> Any {
    override fun invoke(context: CommandContext<Any>): Any = context.getArgument(name, Int::class.javaObjectType)
}
