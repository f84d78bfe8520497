package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Supplies the argument type, ignoring the command build context
 */
class BooleanArgumentProvider(
    private val type: ArgumentType<Boolean>
) : (class_7157) -> ArgumentType<Boolean> {
    /**
     * The same argument type instance is returned for every build context, so it is shared across
     * all registrations.
     */
    override fun invoke(context: class_7157): ArgumentType<Boolean> {
        return type
    }
}
