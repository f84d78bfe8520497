/*
 * Reads a named string argument from a Brigadier command context as a reusable function.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class DeleteMarkerIdArgumentReader(private val name: String) : (CommandContext<Any>) -> String {
    override fun invoke(context: CommandContext<Any>): String = context.getArgument(name, String::class.java)
}
