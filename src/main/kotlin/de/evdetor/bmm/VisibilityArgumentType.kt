/*
 * Returns one prebuilt argument type for class_2191.class_2192 values on every call and ignores
 * the class_7157 it receives.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_2191
import net.minecraft.class_7157

class VisibilityArgumentType(private val type: ArgumentType<class_2191.class_2192>) : (class_7157) -> ArgumentType<class_2191.class_2192> {
    override operator fun invoke(it: class_7157): ArgumentType<class_2191.class_2192> {
        return type
    }
}
