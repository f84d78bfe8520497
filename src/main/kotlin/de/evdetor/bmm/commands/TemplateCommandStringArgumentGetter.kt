/*
 * Reads the named string argument from a command context, cast to String.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class TemplateCommandStringArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>) = context.getArgument(name, String::class.java)
}
