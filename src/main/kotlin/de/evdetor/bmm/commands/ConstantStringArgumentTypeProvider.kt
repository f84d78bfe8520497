/*
 * Hands back the one wrapped argument type on every call, whatever class_7157 value it receives.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class ConstantStringArgumentTypeProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
