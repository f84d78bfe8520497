/*
 * Supplies one fixed String argument type, returning the same instance for any class_7157 passed
 * in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class CreateMarkerSetArgumentTypeProvider(private val type: ArgumentType<String>) :
    (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        return type
    }
}
