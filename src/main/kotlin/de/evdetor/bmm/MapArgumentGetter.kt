/*
 * Reads the String argument stored under name; brigadier throws if it is absent or has another
 * type.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class MapArgumentGetter(private val name: String) : (CommandContext<Any>) -> String {
    override fun invoke(context: CommandContext<Any>): String {
        return context.getArgument(name, String::class.java)
    }
}
