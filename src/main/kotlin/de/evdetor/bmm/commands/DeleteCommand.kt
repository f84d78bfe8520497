/*
 * Calls delete with only a map, passing null for set, ID and fifth argument, after running an
 * optional earlier command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // Errors thrown inside this coroutine occur after run has returned, so the catch below
            // sees only failures from launching.
            silkCoroutineScope.launch {
                command.delete(context.source, map(context), null, null, null, command.getData(context.source))
            }
            // A failed previous command marks the whole chain as failed
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logs the full stack trace, then rethrows so the caller still sees the failure.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
