/*
 * Like ConstantStringArgumentTypeProvider, returns its wrapped type unchanged for any class_7157
 * argument.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class SetCreateMapArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
