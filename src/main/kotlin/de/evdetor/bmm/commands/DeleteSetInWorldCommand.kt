/*
 * Runs an optional chained command, then launches deletion of marker sets selected by the source's
 * world keys, with id, map and data left null, and returns before that deletion finishes.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

internal class DeleteSetInWorldCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // The source is cast both to Audience and to class_2168. A failing cast throws
                // inside the coroutine, outside this try block.
                markerCommand.deleteSet(
                    context.source as Audience,
                    false,
                    null,
                    null,
                    markerCommand.getWorldKeys(context.source as class_2168),
                    null,
                )
            }

            // A failing chained command keeps its failure in the result
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
