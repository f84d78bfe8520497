/*
 * Returns the same ArgumentType passed in at construction on every call, ignoring its class_7157
 * parameter.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class MarkerCommandTypeArg9(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override operator fun invoke(it: class_7157) = type
}
