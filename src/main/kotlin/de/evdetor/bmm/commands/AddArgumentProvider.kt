/*
 * Adapts one fixed argument type into a function that ignores its class_7157 input and returns it.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class AddArgumentProvider(
    private val type: ArgumentType<String>
): (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> = type
}
