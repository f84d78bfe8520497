/*
 * Runs an optional chained command, then stores whatever the supplied lambda returns as the
 * MIN_DISTANCE marker argument via MarkerCommand, logging and rethrowing any failure.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class SetMinDistanceCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (context: CommandContext<Any>) -> Any,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResultCode = previousCommand?.run(context)

        try {
            // context.source must cast both to Audience and to class_2168, or the
            // ClassCastException is logged and rethrown below.
            markerCommand
                .setMarkerArgument(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    MarkerArg.MIN_DISTANCE,
                    value(context),
                    "minimal distance ${value(context)}"
                )
            // Only a negative result from the chained command yields -1; null or non-negative
            // gives 0.
            return if (previousResultCode != null && previousResultCode < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
