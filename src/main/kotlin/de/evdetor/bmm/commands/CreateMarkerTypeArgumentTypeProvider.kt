package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Returns the same argument type for every build context; the context is ignored.
 * Ignores the registry-access argument and always hands back the same ArgumentType instance.
 * Ignores the build context and always returns the same argument type.
 * Returns the same argument type for every registry context it is given.
 */
class CreateMarkerTypeArgumentTypeProvider(private val type: ArgumentType<String>) :
    (class_7157) -> ArgumentType<String> {
    /**
     * Returns the same instance for every build context, whatever context is passed.
     * Ignores the context and hands back the same instance on every call.
     */
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        // Every caller gets this same object, so it is shared by every command built from this
        // provider.
        return type
    }
}
