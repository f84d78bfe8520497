/*
 * Reads the String argument stored under the given name from a Brigadier command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class DeleteMarkerMapArgumentReader(private val name: String) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String =
        context.getArgument(name, String::class.java)
}
