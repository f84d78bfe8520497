package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

/**
 * Internal wrapper to get the underlying object from the command builder context
 * Reads a named argument as Boolean; the result is typed Any? so it fits the generic getter slot.
 */
class BooleanArgumentGetter(private val name: String) : (CommandContext<*>) -> Boolean {
    override fun invoke(context: CommandContext<*>): Boolean {
        // The boxed java.lang.Boolean class is requested here, because Kotlin's
        // Boolean::class.java refers to the primitive type.
        // The boxed class must match the parsed value, since a primitive boolean class would fail
        // the type check.
        // javaObjectType requests the boxed java.lang.Boolean, which fits the Any return type.
        // The boxed Boolean class is used because Kotlin's Boolean class maps to the primitive
        // type, which would not match the stored value.
        return context.getArgument(name, Boolean::class.javaObjectType)
    }
}
