package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads the named argument as a String from the command context.
 */
class EditMarkerTemplateIdArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    // Throws if no argument has that name or it is not a String.
    /**
     * Brigadier throws if name is absent or is not a String argument.
     * Looks up the argument registered under name as a String on each call.
     */
    override fun invoke(context: CommandContext<*>) = context.getArgument(name, String::class.java)
}
