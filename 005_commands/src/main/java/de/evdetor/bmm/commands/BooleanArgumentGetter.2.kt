package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class BooleanArgumentGetter(private val name: String) : (CommandContext<*>) -> Boolean {
    override fun invoke(builder: CommandContext<*>): Boolean {
        // The boxed class must match the parsed value, since a primitive boolean class would fail
        // the type check.
        return builder.getArgument(name, Boolean::class.javaObjectType)
    }
}
