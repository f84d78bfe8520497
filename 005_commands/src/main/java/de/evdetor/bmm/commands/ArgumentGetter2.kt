package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class ArgumentGetter2(private val name: String) : (CommandContext<*>) -> String {
    /**
     * Reads by exact name. A missing or non-String argument makes Brigadier throw.
     */
    override fun invoke(builder: CommandContext<*>) = builder.getArgument(name, String::class.java)
}
