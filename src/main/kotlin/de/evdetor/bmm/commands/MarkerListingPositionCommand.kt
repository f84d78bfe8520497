/*
 * Executor that runs the earlier chained command. It then schedules the listing-position update on
 * silkCoroutineScope instead of finishing it before returning.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class MarkerListingPositionCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> Number,
    private val isSet: Boolean
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // launch returns at once, so the result below reflects only the earlier command.
            // Exceptions inside this block, including cast failures, are not caught by the
            // surrounding try.
            silkCoroutineScope.launch {
                markerCommand.setMarkerArgument(
                    context.source as Audience, (context.source as class_2168).method_9214(),
                    MarkerArg.LISTING_POSITION, Box.BoxInt(value(context).toInt()),
                    "listing position ${value(context)}",
                    isSet
                )
            }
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
