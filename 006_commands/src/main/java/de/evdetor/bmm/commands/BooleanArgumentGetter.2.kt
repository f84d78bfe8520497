package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads a named argument as Boolean; the result is typed Any? so it fits the generic getter slot.
 */
class BooleanArgumentGetter(val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(builder: CommandContext<*>): Any? {
        return builder.getArgument(name, Boolean::class.java)
    }
}
