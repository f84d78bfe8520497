package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Same as RemoveMarkerTemplateIdArgumentType: the class_7157 argument is never used.
 */
class ArgumentTypeFunction2(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157) = type
}
