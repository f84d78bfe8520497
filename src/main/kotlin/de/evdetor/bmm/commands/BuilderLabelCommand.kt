/*
 * Runs any command already chained before it, then passes this command's String value to the
 * marker command as the LABEL argument.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class BuilderLabelCommand(
	private val previousCommand: Command<Any>?,
	private val markerCommand: MarkerCommand,
	private val value: Function1<CommandContext<Any>, Any?>,
	private val isSet: Boolean,
) : Command<Any> {
	/**
	 * Run the command.
	 */
	override fun run(context: CommandContext<Any>): Int {
		// This call sits outside the try, so an exception from the earlier command propagates
		// without being logged here.
		val previousResult = previousCommand?.run(context)
		try {
			markerCommand.setMarkerArgument(
				context.source as Audience, (context.source as class_2168).method_9214(),
				MarkerArg.LABEL,
				Box.BoxString(value(context) as String),
				"label ${value(context)}",
				isSet
			)
			// A negative earlier result gives -1, and anything else gives 0. For example, 5 gives
			// 0, -1 gives -1, and no earlier command gives 0.
			return if (previousResult == null || previousResult >= 0) 0 else -1
		} catch (exc: Throwable) {
			LogUtils.getLogger().error(exc.stackTraceToString())
			throw exc
		}
	}
}
