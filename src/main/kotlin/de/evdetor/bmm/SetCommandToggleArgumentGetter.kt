/*
 * Reads the Boolean argument stored under the given name from a parsed Brigadier command context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class SetCommandToggleArgumentGetter(private val name: String) : (CommandContext<Any>) -> Boolean {
    override operator fun invoke(context: CommandContext<Any>): Boolean {
        return context.getArgument(name, Boolean::class.javaObjectType)
    }
}
