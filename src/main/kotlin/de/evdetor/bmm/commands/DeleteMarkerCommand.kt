/*
 * Runs the optional earlier command, then launches a marker deletion on silk's coroutine scope,
 * using whatever map reads from the context, which may be null. The returned code reflects only
 * the earlier command, because run returns before the deletion finishes.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteMarkerCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String?,
) :
    Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val source = context.source
                command.delete(
                    source,
                    map(context),
                    null,
                    null,
                    null,
                    command.getData(context.source)
                )
            }
            // A failed previous command keeps the chain failed
            return if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Only errors thrown while launching land here; failures inside the coroutine bypass
            // this catch.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
