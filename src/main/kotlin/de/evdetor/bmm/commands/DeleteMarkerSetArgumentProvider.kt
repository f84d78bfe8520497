/*
 * Hands back the same ArgumentType instance for every class_7157 input, ignoring that input
 * entirely.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class DeleteMarkerSetArgumentProvider(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(it: class_7157): ArgumentType<String> = type
}
