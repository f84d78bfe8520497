package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    override fun invoke(builder: CommandContext<*>): String {
        // Throws if no string argument with this name was parsed.
        return builder.getArgument(name, String::class.java)
    }
}
