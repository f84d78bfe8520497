package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads the named argument as a String. Brigadier throws if the name is absent or of another type.
 */
class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any {
    override fun invoke(p1: CommandContext<*>): Any {
        return p1.getArgument(name, String::class.java)
    }
}
