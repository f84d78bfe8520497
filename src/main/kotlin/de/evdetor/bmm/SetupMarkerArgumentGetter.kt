package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class SetupMarkerArgumentGetter(private val name: String) : Function1<CommandContext<*>, Any?> {
    override fun invoke(context: CommandContext<*>): Any {
        // Fetches the named argument as a String; mismatched names or types throw.
        return context.getArgument(name, String::class.java)
    }
}
