/*
 * Reads the named argument from the command context as a class_2267 and hands it back typed as
 * nullable Any.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext

import net.minecraft.class_2267

class PositionArgumentGetter(
    private val name: String
) : (CommandContext<Any>) -> Any? {
    override fun invoke(context: CommandContext<Any>): Any? {
        return context.getArgument(name, class_2267::class.java)
    }
}
