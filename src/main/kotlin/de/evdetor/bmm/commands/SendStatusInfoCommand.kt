/*
 * Runs an optional earlier command, then asks MarkerCommand to send status info for the source and
 * its method_9214 result, returning -1 when the earlier result was negative and 0 otherwise.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class SendStatusInfoCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            val audience = context.source
            val name = context.source.method_9214()
            // forceUpdate is the negation of the source's method_43737 result, and no isSet is
            // passed here, unlike PreviousPageCommand.
            markerCommand.sendStatusInfo(audience, name, forceUpdate = !context.source.method_43737())
            if (previousResult != null && previousResult < 0) return -1
            return 0
        } catch (exc: Throwable) {
            // Log the full stack trace before passing the error on
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
