package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        // Brigadier throws if this name was not parsed or is not a String.
        // getArgument throws if the name is absent or holds another type.
        return context.getArgument(name, String::class.java)
    }
}
