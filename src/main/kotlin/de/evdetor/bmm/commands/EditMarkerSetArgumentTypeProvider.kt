/*
 * Supplies one fixed string argument type to each caller, ignoring the build context passed in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class EditMarkerSetArgumentTypeProvider(private val type: ArgumentType<String>): (class_7157) -> ArgumentType<String> {
    override fun invoke(commandBuildContext: class_7157): ArgumentType<String> {
        return type
    }
}
