/*
 * Attaches a MarkerColorCommand to a builder and chains whatever executor the builder already had,
 * so earlier registrations still run first.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext

import de.evdetor.bmm.utils.enums.MarkerArg

import net.minecraft.class_7157

class MarkerColorRegistration(
    private val r: (CommandContext<Any>) -> Number,
    private val g: (CommandContext<Any>) -> Number,
    private val b: (CommandContext<Any>) -> Number,
    private val o: (CommandContext<Any>) -> Number,
    private val markerCommand: MarkerCommand,
    private val arg: MarkerArg,
) : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, reg: class_7157) {
        // This is read before executes replaces it. If it is null, the new command starts a fresh
        // chain.
        val previousCommand = builder.command
        builder.executes(MarkerColorCommand(previousCommand, r, g, b, o, markerCommand, arg))
    }
}
