/*
 * Returns the same wrapped ArgumentType<Double> on every call and ignores the class_7157 it gets.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MaxDistanceArgumentType(private val type: ArgumentType<Double>) : (class_7157) -> ArgumentType<Double> {
    override fun invoke(it: class_7157) = type
}
