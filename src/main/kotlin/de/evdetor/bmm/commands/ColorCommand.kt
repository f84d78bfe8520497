/*
 * Runs any command already chained before it, then builds a Color from four getter results and
 * stores it on the marker under the configured argument. The return code follows the earlier
 * command's sign.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.bluecolored.bluemap.api.math.Color
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class ColorCommand(
	private val previousCommand: Command<Any>?,
	private val r: Function1<CommandContext<Any>, Any?>,
	private val g: Function1<CommandContext<Any>, Any?>,
	private val b: Function1<CommandContext<Any>, Any?>,
	private val o: Function1<CommandContext<Any>, Any?>,
	private val markerCommand: MarkerCommand,
	private val arg: MarkerArg,
) : Command<Any> {
	/**
	 * Run the command.
	 */
	override fun run(context: CommandContext<Any>): Int {
		// This call sits outside the try, so an exception from the earlier command propagates
		// without being logged here.
		val previousResult = previousCommand?.run(context)
		try {
			// Each getter result is cast to Number, so a non-numeric result throws here; the first
			// three values become Int and the fourth becomes Float.
			val value = Color(
				(r(context) as Number).toInt(),
				(g(context) as Number).toInt(),
				(b(context) as Number).toInt(),
				(o(context) as Number).toFloat()
			)
			markerCommand.setMarkerArgument(
				context.source as Audience, (context.source as class_2168).method_9214(),
				arg,
				Box.BoxColor(value),
				"color $value"
			)
			return if (previousResult == null || previousResult >= 0) 0 else -1
		} catch (exc: Throwable) {
			LogUtils.getLogger().error(exc.stackTraceToString())
			throw exc
		}
	}
}
