/*
 * Deletes by map and set after an optional earlier command, leaving the ID and fifth arguments of
 * delete null.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteBySetCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
    private val markerSet: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // If the earlier command returns -3 the chain reports -1; a result of 5, or no earlier
        // command, gives 0.
        val previousResult = previousCommand?.run(context)
        try {
            // Launching returns at once, so the status reflects only the earlier command, not the
            // deletion.
            silkCoroutineScope.launch {
                command.delete(context.source, map(context), markerSet(context), null, null, command.getData(context.source))
            }
            // A failed previous command marks the whole chain as failed
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
