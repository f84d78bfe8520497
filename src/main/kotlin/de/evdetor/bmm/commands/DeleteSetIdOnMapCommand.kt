/*
 * Runs an optional preceding command, then launches a coroutine that calls deleteSet with the id
 * and map read from the context. The confirm flag is always passed as false.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteSetIdOnMapCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val id: (CommandContext<Any>) -> String,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The coroutine body runs after run has returned, so its errors escape the surrounding
            // try and its logging.
            silkCoroutineScope.launch {
                command.deleteSet(
                    context.source as Audience,
                    false,
                    id.invoke(context),
                    map.invoke(context),
                    null,
                    command.getData(context.source as class_2168)
                )
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // The result is -1 only when the preceding command returned a negative value, and 0
        // otherwise.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
