/*
 * Returns the ArgumentType given at construction on every call, ignoring the class_7157 argument.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class ArgumentTypeSupplier(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(registryAccess: class_7157): ArgumentType<String> {
        return type
    }
}
