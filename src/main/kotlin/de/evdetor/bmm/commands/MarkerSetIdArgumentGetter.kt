/*
 * Returns the argument under the given name from a command context, read as a String.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class MarkerSetIdArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
