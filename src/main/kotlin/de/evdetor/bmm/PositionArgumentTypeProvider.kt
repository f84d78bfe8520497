/*
 * Returns the class_2267 argument type it was built with on every call, regardless of the
 * class_7157 context given.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_2267
import net.minecraft.class_7157

class PositionArgumentTypeProvider(
    private val type: ArgumentType<class_2267>
) : (class_7157) -> ArgumentType<class_2267> {
    override fun invoke(context: class_7157): ArgumentType<class_2267> {
        return type
    }
}
