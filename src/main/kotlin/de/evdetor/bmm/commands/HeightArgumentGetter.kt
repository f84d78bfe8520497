/*
 * Reads the argument stored under the given name from a command context as a boxed Float.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class HeightArgumentGetter(private val name: String) : (CommandContext<Any>) -> Any {
    override fun invoke(context: CommandContext<Any>): Any = context.getArgument(name, Float::class.javaObjectType)
}
