/*
 * Adapts one fixed ArgumentType<String> into a function of class_7157, returning that same
 * instance whatever it receives.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class TemplateArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(ignored: class_7157): ArgumentType<String> {
        return type
    }
}
