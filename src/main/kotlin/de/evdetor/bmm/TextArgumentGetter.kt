/*
 * Fetches the argument named at construction from a command context, typed as String.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class TextArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
