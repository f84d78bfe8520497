package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads an argument by name as a String; getArgument throws if the name is absent or was
 * registered with another type.
 */
class StringArgumentGetter(val name: String) : (CommandContext<*>) -> String? {
    override fun invoke(builder: CommandContext<*>): String? {
        return builder.getArgument(name, String::class.java)
    }
}
