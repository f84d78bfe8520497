package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class LinkArgumentGetter(
    private val name: String
) : (CommandContext<Any>) -> String {
    override fun invoke(context: CommandContext<Any>): String {
        // Throws IllegalArgumentException when the named argument is absent or not a String.
        // getArgument throws if the name is absent or holds another type.
        return context.getArgument(name, String::class.java)
    }
}
