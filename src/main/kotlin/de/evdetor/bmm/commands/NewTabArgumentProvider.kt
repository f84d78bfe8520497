/*
 * Supplies one fixed Boolean argument type, returning the same instance whatever class_7157 value
 * is passed.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class NewTabArgumentProvider(
    private val type: ArgumentType<Boolean>
) : Function1<class_7157, ArgumentType<Boolean>> {
    override fun invoke(buildContext: class_7157): ArgumentType<Boolean> {
        return type
    }
}
