/*
 * Command body that runs the optional previous command first. It then calls markerCommand.build
 * with the source and its method_9214 value, and logs and rethrows any failure from that call.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class SetupMarkerBuildRunner(private val previousCommand: Command<class_2168>?, private val markerCommand: MarkerCommand) : Command<class_2168> {
    override fun run(it: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(it)

        try {
            markerCommand.build(it.source, it.source.method_9214())
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        // Only a negative previous result carries over, as -1. For example, -3 gives -1, while 5
        // or no previous command gives 0.
        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            0
        }
    }
}
