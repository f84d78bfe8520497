/*
 * Each call reads the String argument registered under name from the given command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class RemoveMarkerTemplateIdArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>) = context.getArgument(name, String::class.java)
}
