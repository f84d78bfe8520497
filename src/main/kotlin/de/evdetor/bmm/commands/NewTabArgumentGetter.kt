/*
 * Reads the Boolean argument registered under the given name from a Brigadier command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class NewTabArgumentGetter(
    private val name: String
) : Function1<CommandContext<*>, Boolean> {
    override fun invoke(context: CommandContext<*>): Boolean {
        return context.getArgument(name, Boolean::class.javaObjectType)
    }
}
