package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads a parsed argument by name; Brigadier throws if it is absent or not a String.
 */
class StringArgumentGetter(private val name: String): (CommandContext<*>) -> Any? {
    override fun invoke(builder: CommandContext<*>): Any? {
        return builder.getArgument(name, String::class.java)
    }

}
