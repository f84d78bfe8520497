package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Returns the same argument type for every registry context it is given.
 */
internal class ArgumentTypeProvider(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    override fun invoke(
        t: class_7157
    ): ArgumentType<String> {
        return type
    }

}
