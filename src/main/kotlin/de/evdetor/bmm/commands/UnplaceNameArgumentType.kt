package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Hands out one fixed argument type and ignores the build context.
 */
class UnplaceNameArgumentType(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    /**
     * The same ArgumentType instance is returned for every build context.
     * Returns the same instance on every call.
     */
    override fun invoke(buildContext: class_7157): ArgumentType<String> = type

}
