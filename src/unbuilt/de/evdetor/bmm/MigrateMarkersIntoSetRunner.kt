/*
 * Runs the optional previous command, then migrates markers for the source cast to Audience. The
 * three strings passed along come from the injected getters for input, set id and map, evaluated
 * in that order. Failures are logged and rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience

class MigrateMarkersIntoSetRunner(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val inputGetter: Function1<CommandContext<*>, Any?>,
    private val setIdGetter: Function1<CommandContext<*>, Any?>,
    private val mapGetter: Function1<CommandContext<*>, Any?>
) : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)

        try {
            // The casts sit inside the try, so a source that is not an Audience, or a getter
            // returning a non-String, is logged before the error propagates.
            markerCommand.migrateMarkers(it.source as Audience, inputGetter(it) as String, setIdGetter(it) as String, mapGetter(it) as String)
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            0
        }
    }
}
