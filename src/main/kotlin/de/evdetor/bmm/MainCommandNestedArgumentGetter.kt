/*
 * Fetches the String value registered under name from the context; a missing or non-String
 * argument makes getArgument throw.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class MainCommandNestedArgumentGetter(private val name: String) : Function1<CommandContext<*>, Any?> {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, String::class.java)
    }
}
