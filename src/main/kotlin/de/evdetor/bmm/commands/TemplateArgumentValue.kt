package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class TemplateArgumentValue(private val argument: String) : (CommandContext<*>) -> String {
    override fun invoke(builder: CommandContext<*>): String {
        // Throws if no String argument with this name exists in the context.
        return builder.getArgument(argument, String::class.java)
    }
}
