/*
 * Runs an optional earlier command, then launches a coroutine on silkCoroutineScope that moves the
 * MarkerCommand builder one page back and sends the status info again. The builder is looked up by
 * the source, its method_9214 result and isSet; if none is found, no page changes but the status
 * info is still sent.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class PreviousPageCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
    private val isSet: Boolean
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // launch returns at once, so the result below does not wait for the page change, and
            // errors inside the coroutine are not caught by this try.
            silkCoroutineScope.launch {
                val audience = context.source
                val name = context.source.method_9214()
                (markerCommand.getBuilder(audience, name, isSet))?.let {
                    it.page -= 1
                }
                markerCommand.sendStatusInfo(audience, context.source.method_9214(), isSet, forceUpdate = !context.source.method_43737())
            }
            if (previousResult != null && previousResult < 0) return -1
            return 0
        } catch (exc: Throwable) {
            // Log the full stack trace before passing the error on
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
