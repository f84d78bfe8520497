/*
 * Reads the named argument from a command context as a String; Brigadier throws if it is absent or
 * mistyped.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class SecondArgumentValueGetter(private val name: String) : (CommandContext<Any>) -> Any? {
    override fun invoke(context: CommandContext<Any>): Any {
        return context.getArgument(name, String::class.java)
    }
}
