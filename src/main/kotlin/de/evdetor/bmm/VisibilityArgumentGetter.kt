/*
 * Reads the argument stored under the given name as a class_2191.class_2192, which VisibilityRun
 * later resolves into id and name pairs.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2191

class VisibilityArgumentGetter(private val name: String) : (CommandContext<Any>) -> class_2191.class_2192 {
    override operator fun invoke(context: CommandContext<Any>): class_2191.class_2192 {
        return context.getArgument(name, class_2191.class_2192::class.java)
    }
}
