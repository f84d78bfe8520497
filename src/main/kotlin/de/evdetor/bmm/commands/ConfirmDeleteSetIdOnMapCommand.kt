/*
 * Runs an optional preceding command, then launches a coroutine that calls deleteSet with the
 * confirm flag, id and map read from the context. The command source is cast both to Audience and
 * to class_2168 for that call.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class ConfirmDeleteSetIdOnMapCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val confirm: (CommandContext<Any>) -> Boolean,
    private val id: (CommandContext<Any>) -> String,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The try covers only the launch. A failure inside deleteSet happens after run has
            // returned and is not logged here.
            silkCoroutineScope.launch {
                command.deleteSet(
                    context.source as Audience,
                    confirm.invoke(context),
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
        // A negative result from the preceding command gives -1, so -3 gives -1, while 2 or null
        // gives 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
