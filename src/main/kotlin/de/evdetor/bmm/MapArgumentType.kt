/*
 * Hands out one fixed ArgumentType as a factory; the class_7157 value is ignored and the same
 * instance is returned.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MapArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157) = type
}
