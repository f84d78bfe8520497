/*
 * Picks the argument type for a String-valued command argument by matching a fixed class against a
 * table that pairs value classes with default argument types. The subject is always String::class,
 * so the String branch is the one taken and each call yields StringArgumentType.string(). The
 * registries parameter reaches only the branches that take it, and none of those is taken.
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

object ReifiedStringArgumentType : (class_7157) -> ArgumentType<String> {
    override fun invoke(registries: class_7157): ArgumentType<String> {
            // The branches share no type argument beyond ArgumentType, so the result is cast to
            // ArgumentType<String> unchecked; for the String branch the cast holds.
            @Suppress("UNCHECKED_CAST")
            return ArgumentTypeUtils.run {
                // The first branch whose class equals the subject wins: Boolean, Int, Long, Float
                // and Double all differ from String::class, so evaluation stops at the String
                // line.
                when (String::class) {
                    Boolean::class -> BoolArgumentType.bool()
                    Int::class -> IntegerArgumentType.integer()
                    Long::class -> LongArgumentType.longArg()
                    Float::class -> FloatArgumentType.floatArg()
                    Double::class -> DoubleArgumentType.doubleArg()
                    // StringArgumentType.string() accepts a single word or a quoted phrase, so
                    // values containing spaces must be quoted.
                    String::class -> StringArgumentType.string()
                    UUID::class -> class_5242.method_27643()
                    class_2267::class -> class_2262.method_9698()
                    class_2247::class -> class_2257.method_9653(registries)
                    class_124::class -> class_2177.method_9276()
                    class_2960::class -> class_2232.method_9441()
                    class_2290::class -> class_2287.method_9776(registries)
                    class_2487::class -> class_2179.method_9284()
                    class_2520::class -> class_2212.method_9389()
                    class_2394::class -> class_2223.method_9417(registries)
                    class_2561::class -> class_2178.method_9281(registries)
                    class_2191.class_2192::class -> class_2191.method_9329()
                    else -> throw IllegalArgumentException("The specified type '${String::class.qualifiedName}' does not have corresponding default argument type")
                }
            } as ArgumentType<String>
    }
}
