/*
 * Supplies a Brigadier argument type for String values as a function of a class_7157, in the shape
 * of a reified type lookup. Since the looked-up class is fixed to String::class, invoke returns
 * StringArgumentType.string(). The other branches name types whose factories would take the
 * class_7157 or need nothing.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import java.util.UUID
import kotlin.reflect.KClass
import net.minecraft.class_124
import net.minecraft.class_2177
import net.minecraft.class_2178
import net.minecraft.class_2179
import net.minecraft.class_2191
import net.minecraft.class_2212
import net.minecraft.class_2223
import net.minecraft.class_2232
import net.minecraft.class_2247
import net.minecraft.class_2257
import net.minecraft.class_2262
import net.minecraft.class_2267
import net.minecraft.class_2287
import net.minecraft.class_2290
import net.minecraft.class_2394
import net.minecraft.class_2487
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5242
import net.minecraft.class_7157
import net.silkmc.silk.commands.internal.ArgumentTypeUtils

/**
 * Resolves the default [ArgumentType] for [String] the same way as [ArgumentTypeUtils.fromReifiedType].
 *
 * Predefined types will be matched to typical [ArgumentType]s.
 * Example - [Int] will return [IntegerArgumentType]
 *
 * Types without a default argument type cause an [IllegalArgumentException]
 */
object TemplateCommandArgumentTypeProvider : (class_7157) -> ArgumentType<String> {
    /**
     * The class_7157 parameter is used only by the class_2257, class_2287, class_2223 and
     * class_2178 factory branches, so the String result does not depend on it.
     */
    override fun invoke(it: class_7157): ArgumentType<String> {
        val kClass: KClass<*> = String::class
        // Branches compare KClass values by equality from top to bottom and the first match wins,
        // so with String::class every earlier branch is skipped and else is never reached.
        val type = when(kClass) {
            Boolean::class -> BoolArgumentType.bool()
            Int::class -> IntegerArgumentType.integer()
            Long::class -> LongArgumentType.longArg()
            Float::class -> FloatArgumentType.floatArg()
            Double::class -> DoubleArgumentType.doubleArg()
            UUID::class -> class_5242.method_27643()
            class_2267::class -> class_2262.method_9698()
            class_2247::class -> class_2257.method_9653(it)
            class_124::class -> class_2177.method_9276()
            class_2960::class -> class_2232.method_9441()
            class_2290::class -> class_2287.method_9776(it)
            class_2487::class -> class_2179.method_9284()
            class_2520::class -> class_2212.method_9389()
            class_2394::class -> class_2223.method_9417(it)
            class_2561::class -> class_2178.method_9281(it)
            class_2191.class_2192::class -> class_2191.method_9329()
            // This yields a quoted-or-word string argument rather than a greedy one.
            String::class -> StringArgumentType.string()
            else -> throw IllegalArgumentException("The specified type '${String::class.qualifiedName}' does not have corresponding default argument type")
        }

        // Generic type arguments are erased at runtime, so this cast is unchecked and cannot fail
        // here.
        return type as ArgumentType<String>
    }
}
