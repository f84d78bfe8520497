/*
 * Looks up the String argument stored under the configured name in a Brigadier command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class CreateMarkerTypeArgumentGetter(private val name: String) :
    (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String {
        return context.getArgument(name, String::class.java)
    }
}
