// Stand-in for Silk's default argument types: the Brigadier argument type for a Kotlin value type.
package net.silkmc.silk.commands.internal

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import net.minecraft.class_7157

/**
 * Picks the Brigadier argument type for a reified Kotlin type; types other than these six throw
 * IllegalArgumentException.
 */
object ArgumentTypeUtils {
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> fromReifiedType(buildContext: class_7157): ArgumentType<T> = when (T::class) {
        String::class -> StringArgumentType.string()
        Boolean::class -> BoolArgumentType.bool()
        Int::class -> IntegerArgumentType.integer()
        Long::class -> LongArgumentType.longArg()
        Float::class -> FloatArgumentType.floatArg()
        Double::class -> DoubleArgumentType.doubleArg()
        else -> throw IllegalArgumentException("No default argument type for ${T::class.qualifiedName}")
    } as ArgumentType<T>
}
