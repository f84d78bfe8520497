/*
 * Returns the String argument registered under the given name from the command context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class MarkerCommandStringArg19(private val name: String) : (CommandContext<*>) -> Any {
    override operator fun invoke(context: CommandContext<*>) = context.getArgument(name, String::class.java)
}
