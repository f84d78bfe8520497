package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter(private val name: String) : (CommandContext<Any>) -> Any? {
    override fun invoke(builder: CommandContext<Any>): Any? {
        // This fails if no argument with this name was parsed or if its type differs.
        return builder.getArgument(name, String::class.java)
    }
}
