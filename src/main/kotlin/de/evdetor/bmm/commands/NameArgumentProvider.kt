package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Supplies the argument type, ignoring the command build context
 */
class NameArgumentProvider(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    /**
     * The build context is ignored; every call hands back the one stored argument type.
     */
    override fun invoke(context: class_7157): ArgumentType<String> {
        return type
    }
}
