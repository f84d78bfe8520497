/*
 * Runs the optional previous command, then calls markerCommand.cancel with the source and its
 * method_9214 value. A throw from cancel is logged as a stack trace and rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class SetupMarkerCancelRunner(private val previousCommand: Command<class_2168>?, private val markerCommand: MarkerCommand) : Command<class_2168> {
    override fun run(it: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(it)

        try {
            markerCommand.cancel(it.source, it.source.method_9214())
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        // A previous result of -2 becomes -1. A non-negative result, or a missing previous
        // command, yields 0.
        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            0
        }
    }
}
