/*
 * Calls markerCommand.delete with the map and marker set from the context and null in the ID slot,
 * after running an optional earlier command; the call is launched on the silk coroutine scope.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteCommandRunner(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<Any>) -> String,
    private val markerSet: (CommandContext<Any>) -> String,
) : Command<Any>{

    override fun run(context: CommandContext<Any>): Int {
        // Runs before the launch and outside the try, so an exception here skips both the delete
        // and the logging.
        val previousCallResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                markerCommand.delete(
                    context.source as Audience,
                    map(context),
                    markerSet(context),
                    null,
                    null,
                    markerCommand.getData(context.source as class_2168)
                )
            }
            // The delete does not affect this result: -1 if the earlier command returned below
            // zero, else 0.
            return if (previousCallResult != null && previousCallResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
