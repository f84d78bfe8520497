/*
 * Returns the integer argument type given at construction, the same instance for any build
 * context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class IntArgumentTypeProvider(private val type: ArgumentType<Int>): (class_7157) -> ArgumentType<Int> {
    override fun invoke(commandBuildContext: class_7157): ArgumentType<Int> {
        return type
    }
}
