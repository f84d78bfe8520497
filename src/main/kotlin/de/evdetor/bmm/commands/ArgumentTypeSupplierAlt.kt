/*
 * Same as ArgumentTypeSupplier: the class_7157 value is ignored and the stored
 * ArgumentType<String> is always returned.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

class ArgumentTypeSupplierAlt(private val type: ArgumentType<String>): (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        return type
    }
}
