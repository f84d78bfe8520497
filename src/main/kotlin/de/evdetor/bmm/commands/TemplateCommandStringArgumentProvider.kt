package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Custom Provider for a [ArgumentType] to return a given [ArgumentType] when the provider is called
 */
class TemplateCommandStringArgumentProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    /**
     * Returns the same instance on every call, regardless of the given class_7157.
     */
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
