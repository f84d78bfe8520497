package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class ArgumentTypeProvider(private val type: ArgumentType<String>) :
    (class_7157) -> ArgumentType<String> {
    /**
     * Ignores the context and hands back the same instance on every call.
     */
    override fun invoke(context: class_7157): ArgumentType<String> = type
}
