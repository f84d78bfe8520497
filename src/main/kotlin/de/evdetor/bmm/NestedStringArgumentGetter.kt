/*
 * Getter that returns the String argument parsed under the given name.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class NestedStringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
