/*
 * Fetches the String argument called name from the context; getArgument throws when it is missing
 * or mistyped.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class EditMarkerSetArgumentGetter(private val name: String) :
    (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String =
        context.getArgument(name, String::class.java)
}
