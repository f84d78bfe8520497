/*
 * Runs an optional earlier Brigadier command, then launches an asynchronous createSet on a
 * MarkerCommand with a map string computed from the context and the source's data. The earlier
 * command runs first and synchronously. The set creation is only launched, so its result cannot
 * change the returned status.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateSetWithDataCommand(private val previousCommand: Command<class_2168>?, private val command: MarkerCommand, private val map: (CommandContext<class_2168>) -> String): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // Null when no earlier command is chained, which the return check below treats as success.
        val previousResult = previousCommand?.run(context)
        try {
            // launch returns at once and its body runs later in silkCoroutineScope, so this method
            // returns before createSet runs.
            silkCoroutineScope.launch {
                val audience = context.source
                val name = context.source.method_9214()
                val map = map(context)
                command.createSet(audience, name, map, null, command.getData(context.source))
            }
            // A failed previous command makes the whole command fail
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
