/*
 * Reads the Float argument registered under the given name from a Brigadier command context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class MaxHeightArgumentGetter(
    private val name: String
) : Function1<CommandContext<*>, Float> {
    override fun invoke(context: CommandContext<*>): Float {
        return context.getArgument(name, Float::class.javaObjectType)
    }
}
