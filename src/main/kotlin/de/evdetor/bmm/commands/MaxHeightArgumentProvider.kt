/*
 * Supplies one fixed Float argument type, returning the same instance whatever class_7157 value is
 * passed.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MaxHeightArgumentProvider(
    private val type: ArgumentType<Float>
) : Function1<class_7157, ArgumentType<Float>> {
    override fun invoke(buildContext: class_7157): ArgumentType<Float> {
        return type
    }
}
