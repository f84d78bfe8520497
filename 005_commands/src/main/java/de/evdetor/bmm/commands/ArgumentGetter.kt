package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class ArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    /**
     * Brigadier throws if name is absent or is not a String argument.
     */
    override fun invoke(builder: CommandContext<*>) = builder.getArgument(name, String::class.java)
}
