/*
 * Reads the Double argument called name from the context. Brigadier throws when it is absent or
 * has the wrong type.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

class XRadiusArgumentGetter(private val name: String) : (CommandContext<Any>) -> Double {
    override fun invoke(it: CommandContext<Any>) = it.getArgument(name, Double::class.java)
}
