package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Same lookup as StringArgumentGetter, but typed as nullable.
 */
class EditMarkerSetArgumentGetter(private val name: String) :
    (CommandContext<*>) -> String {
    /**
     * Reads the named argument as a String; a missing or mistyped argument throws.
     */
    override fun invoke(builder: CommandContext<*>): String =
        builder.getArgument(name, String::class.java)
}
