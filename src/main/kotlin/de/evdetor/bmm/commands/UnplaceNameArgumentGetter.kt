/*
 * Reads the command argument stored under the given name as a String.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class UnplaceNameArgumentGetter(
    private val name: String
) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String = context.getArgument(name, String::class.java)
}
