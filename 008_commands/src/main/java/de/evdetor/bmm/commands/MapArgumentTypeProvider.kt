package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

/**
 * Ignores its argument and always hands back the map argument type it was built with.
 */
internal class MapArgumentTypeProvider(
    private val type: ArgumentType<String>
) : (class_7157) -> ArgumentType<String> {
    override fun invoke(
        t: class_7157
    ): ArgumentType<String> {
        return type
    }

}
