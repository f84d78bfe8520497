/*
 * Hands back the same boolean argument type it was built with and ignores the class_7157 value on
 * every call.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class ListedArgumentProvider(private val type: ArgumentType<Boolean>) : (class_7157) -> ArgumentType<Boolean> {
    override fun invoke(buildContext: class_7157): ArgumentType<Boolean> {
        return type
    }
}
