/*
 * Always returns the ArgumentType passed in at construction and ignores its class_7157 parameter,
 * so every call shares that one instance.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MainCommandDeepTypeProvider(private val type: ArgumentType<String>) : Function1<class_7157, ArgumentType<String>> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
