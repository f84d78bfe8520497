/*
 * Returns the named argument of a command context as a Boolean, looked up by its boxed class.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class BoolArgumentGetter(private val name: String) : (CommandContext<Any>) -> Boolean {
    override fun invoke(context: CommandContext<Any>): Boolean {
        return context.getArgument(name, Boolean::class.javaObjectType)
    }
}
