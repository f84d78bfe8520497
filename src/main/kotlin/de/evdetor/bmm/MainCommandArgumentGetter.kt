/*
 * Returns the String argument stored under name; Brigadier's getArgument throws if it is missing
 * or not a String.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class MainCommandArgumentGetter(private val name: String) : Function1<CommandContext<*>, Any?> {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, String::class.java)
    }
}
