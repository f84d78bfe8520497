package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Deletes by map name through DeleteSetOnMapTask, with no id and no world keys.
 */
class DeleteSetOnMapCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    /**
     * The chained command runs first and synchronously. Its result only decides the sign of the
     * value returned here.
     */
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The try only covers starting the coroutine. A failure inside DeleteSetOnMapTask
            // happens after run has returned and is not caught or logged here.
            silkCoroutineScope.launch {
                // The generic casts are unchecked, so a source that is not a class_2168 fails only
                // inside the task, within the coroutine.
                DeleteSetOnMapTask(command, map as (CommandContext<class_2168>) -> String).run(context as CommandContext<class_2168>)
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // The result is 0 even before the task finishes. A negative chained result becomes -1, and
        // a missing or non-negative one becomes 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
