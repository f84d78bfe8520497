package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class BooleanArgumentGetter(private val name: String) : (CommandContext<Any>) -> Any? {
    override fun invoke(builder: CommandContext<Any>): Any? {
        // The boxed java.lang.Boolean class is requested here, because Kotlin's
        // Boolean::class.java refers to the primitive type.
        return builder.getArgument(name, java.lang.Boolean::class.java)
    }
}
