/*
 * Hands back the same String argument type on every call, ignoring the given context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class DeleteMarkerIdArgumentTypeProvider(private val type: ArgumentType<String>) :
    (class_7157) -> ArgumentType<String> {
    override fun invoke(context: class_7157): ArgumentType<String> = type
}
