package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Internal wrapper to get the underlying object from the command builder context
 */
class NameArgumentGetter(
    private val name: String
) : (CommandContext<*>) -> Any {
    override fun invoke(p1: CommandContext<*>): Any {
        // The value is read by name; the getter does not check that the argument was registered
        // under that name.
        return p1.getArgument(name, String::class.java)
    }

}
