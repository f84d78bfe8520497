/*
 * Reads the String argument stored under the given name from a Brigadier command context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class DetailArgumentGetter(
    private val name: String
) : (CommandContext<Any>) -> String {
    override fun invoke(context: CommandContext<Any>): String {
        return context.getArgument(name, String::class.java)
    }
}
