/*
 * Returns the same stored ArgumentType for every call and never reads the class_7157 argument.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class RemoveMarkerTemplateIdArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157) = type
}
