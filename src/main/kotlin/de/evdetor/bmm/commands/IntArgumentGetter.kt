/*
 * Reads the named integer argument from a command context each time it is invoked.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class IntArgumentGetter(private val name: String): (CommandContext<*>) -> Int {
    override fun invoke(context: CommandContext<*>): Int {
        return context.getArgument(name, Int::class.javaObjectType)
    }
}
