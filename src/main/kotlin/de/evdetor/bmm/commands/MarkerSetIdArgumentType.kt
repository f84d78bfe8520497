/*
 * Each call ignores the registries parameter and hands back the one argument type given at
 * construction.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MarkerSetIdArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(registries: class_7157): ArgumentType<String> {
        return type
    }
}
