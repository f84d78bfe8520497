package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads a parsed argument by name; Brigadier throws if it is absent or not a String.
 * Reads the named argument as a String; the name must match the one it was registered under.
 * Reads the named argument as a String. Brigadier throws if the name is absent or of another type.
 * Throws if the context has no argument by this name, or a non-String one.
 * Reads an argument by name as a String; getArgument throws if the name is absent or was
 * registered with another type.
 * Reads a parsed string argument by name from the command context.
 */
class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> String {
    override fun invoke(context: CommandContext<*>): String {
        // This fails if no argument with this name was parsed or if its type differs.
        // Throws if no string argument with this name was parsed.
        return context.getArgument(name, String::class.java)
    }
}
