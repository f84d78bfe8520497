/*
 * Reads the string argument stored under the given name from a Brigadier command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class DetailArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, String::class.java)
    }
}
