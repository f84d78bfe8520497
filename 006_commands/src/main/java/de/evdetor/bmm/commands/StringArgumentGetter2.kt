package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter2(private val name: String) :
    (CommandContext<*>) -> Any? {
    /**
     * Reads the named argument as a String; a missing or mistyped argument throws.
     */
    override fun invoke(builder: CommandContext<*>): Any =
        builder.getArgument(name, String::class.java)
}
