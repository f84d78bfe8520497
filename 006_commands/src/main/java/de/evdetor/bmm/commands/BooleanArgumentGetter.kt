package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Internal wrapper to get the underlying object from the command builder context
 */
class BooleanArgumentGetter(
    private val name: String
) : (CommandContext<*>) -> Any {
    override fun invoke(p1: CommandContext<*>): Any {
        // The boxed Boolean class is used because Kotlin's Boolean class maps to the primitive
        // type, which would not match the stored value.
        return p1.getArgument(name, Boolean::class.javaObjectType)
    }

}
