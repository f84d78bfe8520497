package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Internal wrapper to get the underlying object from the command builder context
 */
class NameArgumentGetter(private val name: String): (CommandContext<*>) -> String {
    /**
     * This throws when no argument with this name was parsed.
     */
    override fun invoke(context: CommandContext<*>): String {
        // The value is read by name; the getter does not check that the argument was registered
        // under that name.
        return context.getArgument(name, String::class.java)
    }
}
