/*
 * Runs an optional earlier command, then asks markerCommand to migrate markers, reporting to the
 * source cast as an Audience. The return code is -1 only when the earlier command returned a
 * negative value, otherwise 0.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience

class MigrateCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // Executed before the try, so exceptions from the earlier command escape without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        return try {
            markerCommand.migrateMarkers(context.source as Audience)
            // An earlier result of -2 gives -1; an earlier 0, 5 or no earlier command gives 0.
            if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Logs the stack trace and rethrows, so the error is both recorded and propagated.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
