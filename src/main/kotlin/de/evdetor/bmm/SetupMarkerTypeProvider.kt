/*
 * Ignores its class_7157 parameter and hands back the same ArgumentType instance given at
 * construction.
 */
package de.evdetor.bmm

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class SetupMarkerTypeProvider(private val type: ArgumentType<String>) : Function1<class_7157, ArgumentType<String>> {
    override fun invoke(it: class_7157): ArgumentType<String> {
        return type
    }
}
