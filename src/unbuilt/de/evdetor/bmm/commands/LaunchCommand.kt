/*
 * Runs an optional previous command, then asynchronously launches the named template for the
 * command source with an argument extracted from the context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.silkmc.silk.core.task.silkCoroutineScope

class LaunchCommand(
    private val previousCommand: Command<Any>?,
    private val command: TemplateCommand,
    private val name: String,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The previous command finishes on the calling thread before the launch is scheduled.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // If no template exists under the name, the coroutine ends silently.
                val template = command.templateOf(name) ?: return@launch
                command.launch(context.source, template, map(context))
            }
            // The result is decided before the coroutine runs: a previous result of -3 gives -1,
            // while 5 or no previous command gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logs the stack trace, then rethrows so the caller still sees the failure.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
