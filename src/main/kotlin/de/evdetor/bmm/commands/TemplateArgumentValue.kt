/*
 * Reads the named String argument from any command context, and Brigadier throws if the argument
 * is absent.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class TemplateArgumentValue(private val argument: String) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String {
        return context.getArgument(argument, String::class.java)
    }
}
