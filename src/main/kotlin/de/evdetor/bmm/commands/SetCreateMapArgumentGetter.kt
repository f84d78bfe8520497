/*
 * Reads the named string argument from a command context; Brigadier throws if no argument has that
 * name.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class SetCreateMapArgumentGetter(private val name: String) : (CommandContext<*>) -> String? {
    override fun invoke(context: CommandContext<*>): String? {
        return context.getArgument(name, String::class.java)
    }
}
