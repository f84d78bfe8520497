/*
 * Reads the string argument registered under a fixed name from any command context, as a plain
 * function.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class SetEditIdArgumentGetter(
    private val name: String
) : Function1<CommandContext<*>, String> {
    override fun invoke(context: CommandContext<*>): String {
        return context.getArgument(name, String::class.java)
    }
}
