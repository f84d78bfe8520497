/*
 * Runs the optional previous command, then has markerCommand send status info for the source and
 * its method_9214 value. Any throw from that call is logged and rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class SetupMarkerInfoRunner(private val previousCommand: Command<class_2168>?, private val markerCommand: MarkerCommand) : Command<class_2168> {
    override fun run(it: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(it)

        try {
            markerCommand.sendStatusInfo(it.source, it.source.method_9214())
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        // The sign of the previous result decides the return: -7 gives -1, while 0, 4 or null
        // gives 0.
        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            0
        }
    }
}
