/*
 * Runs an optional chained command, then asynchronously asks MarkerCommand to create a set on the
 * map given by the map lookup. It passes the source as audience, its method_9214 value and its
 * data, with the id slot null.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

internal class CreateSetOnMapCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // A negative chained result, such as -2, gives -1. A result of 3, or no chained command,
        // gives 0, whatever happens to the set creation.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                markerCommand.createSet(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    map(context),
                    null,
                    markerCommand.getData(context.source as class_2168),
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
