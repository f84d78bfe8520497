package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Throws if the context has no argument by this name, or a non-String one.
 */
class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {

    override operator fun invoke(builder: CommandContext<*>): Any =
        builder.getArgument(name, String::class.java)

}
