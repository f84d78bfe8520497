/*
 * Reads the named command argument as a String; getArgument throws when it is absent or typed
 * differently.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class MainCommandDeepArgumentGetter(private val name: String) : Function1<CommandContext<*>, Any?> {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, String::class.java)
    }
}
