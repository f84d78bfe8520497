package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Same lookup as StringArgumentGetter, but typed as nullable.
 */
class StringArgumentGetter2(private val name: String) : (CommandContext<Any>) -> String? {
    override fun invoke(context: CommandContext<Any>): String? {
        return context.getArgument(name, String::class.java)
    }
}
