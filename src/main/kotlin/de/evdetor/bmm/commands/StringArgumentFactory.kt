/*
 * Returns the same String argument type for every build context and ignores the context passed in.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class StringArgumentFactory(private val type: ArgumentType<String>) :
    (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        return type
    }
}
