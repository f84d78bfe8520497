/*
 * Runs the optional earlier command, then launches a deletion on silk's coroutine scope that
 * passes only the source and command.getWorldKeys, with no name or data. Run returns before the
 * deletion finishes, so the returned code reflects only the earlier command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteNearestMarkerInWorldCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
) :
    Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // This runs outside the try, so its exceptions propagate without being logged here.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val source = context.source
                command.delete(source, null, null, null, command.getWorldKeys(context.source), null)
            }
            // A failed previous command keeps the chain failed
            return if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
