package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Returns the same argument type instance regardless of the command build context.
 * Ignores the class_7157 argument and always returns the same type instance.
 */
class BooleanArgumentTypeProvider(private val type: ArgumentType<Boolean>) :
    (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(buildContext: class_7157): ArgumentType<Boolean> {
        return type
    }
}
