/*
 * Returns the same Boolean argument type for every build context and ignores the context passed
 * in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class BooleanArgumentFactory(private val type: ArgumentType<Boolean>) :
    (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(buildContext: class_7157): ArgumentType<Boolean> {
        return type
    }
}
