package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads a parsed string argument by name from the command context.
 */
class StringArgumentGetter(private val name: String) : (CommandContext<Any>) -> String {
    override fun invoke(context: CommandContext<Any>): String {
        return context.getArgument(name, String::class.java)
    }
}
