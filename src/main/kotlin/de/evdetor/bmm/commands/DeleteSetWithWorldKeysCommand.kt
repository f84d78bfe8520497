/*
 * Runs an optional earlier Brigadier command, then launches an asynchronous deleteSet that passes
 * the source's world keys, with the map and data arguments left null. Only a negative result from
 * the earlier command makes this return -1. The launched deletion finishes after run has returned,
 * so it never changes the result.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteSetWithWorldKeysCommand(private val previousCommand: Command<class_2168>?, private val command: MarkerCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val audience = context.source
                // Only the world-keys argument is filled here; DeleteSetOnMapTask passes a map and
                // data instead.
                command.deleteSet(audience, false, null, null, command.getWorldKeys(context.source), null)
            }
            // A failed previous command makes the whole command fail
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
