/*
 * Picks the Brigadier argument type that parses a command argument by comparing a Kotlin class
 * against a table of value classes. Entries that need it are given the command context class_7157.
 * The subject of the match is String::class, so the String branch is the one selected and the call
 * returns StringArgumentType.string(). A class with no entry ends in an IllegalArgumentException
 * that names it.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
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
import java.util.UUID

// Resolves the default argument type for String arguments,
// throws if the type has no corresponding default argument type
object TemplateReifiedArgumentType : (class_7157) -> ArgumentType<String> {
    override operator fun invoke(context: class_7157): ArgumentType<String> {
        // KClass values compare by equality and are checked top to bottom, so the first branch
        // equal to the subject wins. The chosen type is cast to ArgumentType<String> only after
        // the match.
        return when (String::class) {
            Boolean::class -> BoolArgumentType.bool()
            Int::class -> IntegerArgumentType.integer()
            Long::class -> LongArgumentType.longArg()
            Float::class -> FloatArgumentType.floatArg()
            Double::class -> DoubleArgumentType.doubleArg()
            // Parses one unquoted word or a quoted phrase, so text with spaces must be typed in
            // quotes.
            String::class -> StringArgumentType.string()
            UUID::class -> class_5242.method_27643()
            class_2267::class -> class_2262.method_9698()
            // This entry and the others built with context need the class_7157 handed to invoke;
            // the remaining entries are built without it.
            class_2247::class -> class_2257.method_9653(context)
            class_124::class -> class_2177.method_9276()
            class_2960::class -> class_2232.method_9441()
            class_2290::class -> class_2287.method_9776(context)
            class_2487::class -> class_2179.method_9284()
            class_2520::class -> class_2212.method_9389()
            class_2394::class -> class_2223.method_9417(context)
            class_2561::class -> class_2178.method_9281(context)
            // The key here is a nested class, matched like any top-level one.
            class_2191.class_2192::class -> class_2191.method_9329()
            else -> throw IllegalArgumentException("The specified type '${String::class.qualifiedName}' does not have corresponding default argument type")
        } as ArgumentType<String>
    }

}
