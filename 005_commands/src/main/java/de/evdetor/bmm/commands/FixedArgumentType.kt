package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class FixedArgumentType(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    /**
     * The same ArgumentType instance is returned for every build context.
     */
    override fun invoke(buildContext: class_7157): ArgumentType<String> = type

}
