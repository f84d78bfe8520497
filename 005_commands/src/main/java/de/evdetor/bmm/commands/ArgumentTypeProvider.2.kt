package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Ignores the registry-access argument and always hands back the same ArgumentType instance.
 */
class ArgumentTypeProvider(private val type: ArgumentType<String>): (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }

}
