package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Reads the named argument as a boxed Float, as XRadiusArgumentType produces.
 */
class XRadiusArgumentGetter(private val name: String) : (CommandContext<Any>) -> Any {
    /**
     * Throws if the argument is missing or holds a value other than a Float.
     */
    override fun invoke(context: CommandContext<Any>): Any = context.getArgument(name, Float::class.javaObjectType)
}
