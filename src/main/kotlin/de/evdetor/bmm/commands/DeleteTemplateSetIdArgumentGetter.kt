/*
 * When invoked, reads the String argument registered under the stored name from any Brigadier
 * command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class DeleteTemplateSetIdArgumentGetter(private val name: String): (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String {
        return context.getArgument(name, String::class.java)
    }
}
