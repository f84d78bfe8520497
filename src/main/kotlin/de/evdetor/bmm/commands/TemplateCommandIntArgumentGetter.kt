/*
 * Reads the named integer argument from a command context, using the boxed Integer class.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class TemplateCommandIntArgumentGetter(private val name: String) : (CommandContext<*>) -> Int {
    override fun invoke(context: CommandContext<*>) = context.getArgument(name, Int::class.javaObjectType)
}
