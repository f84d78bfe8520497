/*
 * Attaches a ColorCommand to an argument builder and chains it after whatever command the builder
 * already held, so no earlier step is lost.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext

import de.evdetor.bmm.utils.enums.MarkerArg

import net.minecraft.class_7157

class ColorRegistration(
	private val r: Function1<CommandContext<Any>, Any?>,
	private val g: Function1<CommandContext<Any>, Any?>,
	private val b: Function1<CommandContext<Any>, Any?>,
	private val o: Function1<CommandContext<Any>, Any?>,
	private val markerCommand: MarkerCommand,
	private val arg: MarkerArg,
) : Function2<ArgumentBuilder<Any, *>, class_7157, Unit> {
	/**
	 * Invokes the function.
	 */
	override fun invoke(builder: ArgumentBuilder<Any, *>, it: class_7157) {
		// builder.executes replaces the stored command, so it is read first and handed to
		// ColorCommand, which runs it before its own step; it is null when none was set.
		val previousCommand = builder.getCommand()
		builder.executes(ColorCommand(previousCommand, r, g, b, o, markerCommand, arg))
	}
}
