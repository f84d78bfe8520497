/*
 * Runs the optional previous command, then calls markerCommand.migrateMarkers with the source cast
 * to Audience. Any failure, including that cast, is logged and rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience

class MigrateMarkersRunner(private val previousCommand: Command<Any?>?, private val markerCommand: MarkerCommand) : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)

        try {
            markerCommand.migrateMarkers(it.source as Audience)
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        // Returns -1 only when the previous command returned a negative value; otherwise it
        // returns 0.
        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            0
        }
    }
}
