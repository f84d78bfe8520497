package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

/**
 * Reads the named argument as a boxed Boolean; the name must match the registered argument.
 */
class SetCommandDefaultHiddenArgumentGetter(private val name: String) : (CommandContext<Any>) -> Boolean {
    override operator fun invoke(it: CommandContext<Any>): Boolean {
        return it.getArgument(name, Boolean::class.javaObjectType)
    }
}
