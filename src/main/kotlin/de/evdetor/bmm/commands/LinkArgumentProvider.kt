/*
 * Hands back the same argument type it was built with and ignores the class_7157 value on every
 * call.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class LinkArgumentProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        return type
    }
}
