/*
 * Runs an optional chained command, then launches marker-set creation for the source on the silk
 * coroutine scope and returns without waiting, so the result reflects only the chained command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.core.task.silkCoroutineScope

internal class CreateSetInWorldCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand) :
    Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                createMarkerSet(context as CommandContext<CommandSourceStack>, markerCommand)
            }

            // A failing chained command keeps its failure in the result
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Only a failure of the launch call itself reaches this handler; errors thrown inside
            // the coroutine do not.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
