/*
 * Executor that runs the earlier command in its chain. It then stores the context's string as the
 * marker ID for the source and passes isSet through.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class MarkerIdCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> String,
    private val isSet: Boolean
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The source must be both an Audience and a class_2168. Otherwise the cast throws, and
            // the exception is logged below and rethrown. The value is read twice.
            markerCommand.setMarkerArgument(
                context.source as Audience, (context.source as class_2168).method_9214(),
                MarkerArg.ID, Box.BoxString(value(context)),
                "ID ${value(context)}",
                isSet
            )
            // Returns -1 only when the earlier command returned a negative result, otherwise 0.
            return when {
                // Error in previous chain -> ERROR
                previousResult != null && previousResult < 0 -> -1
                else -> 0
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
