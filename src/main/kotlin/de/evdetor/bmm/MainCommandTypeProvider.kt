package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MainCommandTypeProvider(private val type: ArgumentType<String>) : Function1<class_7157, ArgumentType<String>> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        // Returns the same ArgumentType on every call, ignoring the registry context passed in.
        return type
    }
}
