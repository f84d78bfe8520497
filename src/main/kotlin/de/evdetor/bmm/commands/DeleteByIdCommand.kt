/*
 * Deletes one marker picked by map, set and ID, after first running an optional earlier command in
 * the same chain. The deletion is launched as a coroutine, so run returns before it finishes.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteByIdCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
    private val markerSet: (CommandContext<class_2168>) -> String,
    private val markerID: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // Runs before the try, so its exceptions reach the caller without being logged here.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // The three lookups and getData are evaluated only when the coroutine runs, not
                // during run.
                command.delete(context.source, map(context), markerSet(context), markerID(context), null, command.getData(context.source))
            }
            // A failed previous command marks the whole chain as failed
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
