package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class BooleanArgumentGetter(private val name: String) : (CommandContext<*>) -> Any {
    override fun invoke(p1: CommandContext<*>): Any {
        // javaObjectType requests the boxed java.lang.Boolean, which fits the Any return type.
        return p1.getArgument(name, Boolean::class.javaObjectType)
    }
}
