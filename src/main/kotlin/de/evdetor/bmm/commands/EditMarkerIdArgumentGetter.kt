/*
 * Reads the named String argument; Brigadier's getArgument throws if it is missing or not a
 * String.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class EditMarkerIdArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any = context.getArgument(name, String::class.java)
}
