/*
 * Returns the same prebuilt Boolean argument type on every call and ignores the class_7157 it is
 * given.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class SetCommandDefaultHiddenArgumentType(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override operator fun invoke(it: class_7157): ArgumentType<Boolean> {
        return type
    }
}
