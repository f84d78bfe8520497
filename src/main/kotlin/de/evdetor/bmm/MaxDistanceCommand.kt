/*
 * Runs the node's earlier command, if there is one. It then sets the context's Double value as the
 * MAX_DISTANCE marker argument and reports that value in a message.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class MaxDistanceCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> Double,
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        // A previously attached command runs first; a negative result from it is passed on
        val previousResult = previousCommand?.run(it)
        try {
            markerCommand.setMarkerArgument(it.source as Audience,
                (it.source as class_2168).method_9214(),
                MarkerArg.MAX_DISTANCE,
                value(it),
                "maximal distance ${value(it)}")
            // Positive results are dropped: a previous 5 gives 0, a previous -3 gives -1, and no
            // previous command gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logged and rethrown, so a failed cast or argument lookup still reaches the caller.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
