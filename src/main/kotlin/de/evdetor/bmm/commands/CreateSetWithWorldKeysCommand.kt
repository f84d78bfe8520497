/*
 * Runs an optional earlier Brigadier command, then launches an asynchronous createSet that passes
 * the source's world keys and no map or data. The status returned is -1 only if the earlier
 * command returned a negative value, and 0 otherwise. The launched set creation never affects that
 * status.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateSetWithWorldKeysCommand(private val previousCommand: Command<class_2168>?, private val command: MarkerCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val audience = context.source
                val name = context.source.method_9214()
                // Unlike CreateSetWithDataCommand, the map and data arguments are null and
                // getWorldKeys supplies the keys.
                command.createSet(audience, name, null, command.getWorldKeys(context.source), null)
            }
            // A failed previous command makes the whole command fail
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
