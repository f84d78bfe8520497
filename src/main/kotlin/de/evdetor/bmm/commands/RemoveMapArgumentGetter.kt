/*
 * Reads the named argument from a command context as a String; Brigadier throws when it is absent
 * or of another type.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class RemoveMapArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
