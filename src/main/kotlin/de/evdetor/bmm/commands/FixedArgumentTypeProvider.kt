/*
 * Supplies one fixed Boolean argument type, returning the same stored instance for any class_7157.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class FixedArgumentTypeProvider(val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(context: class_7157): ArgumentType<Boolean> {
        return type
    }
}
