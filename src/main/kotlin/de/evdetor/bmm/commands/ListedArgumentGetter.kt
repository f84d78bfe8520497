/*
 * Reads the argument stored under the given name as a boxed Boolean from a Brigadier command
 * context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class ListedArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, Boolean::class.javaObjectType)
    }
}
