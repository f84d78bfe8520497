/*
 * Returns the one String argument type it was built with on every call, whatever class_7157
 * context arrives.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class LinkArgumentTypeProvider(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    override fun invoke(context: class_7157): ArgumentType<String> {
        return type
    }
}
