/*
 * Deletes one marker, picked by map, marker set and ID from the command context, after running an
 * optional earlier command; the delete is launched on the silk coroutine scope, so run returns
 * before it finishes.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteByIdCommandRunner(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<Any>) -> String,
    private val markerSet: (CommandContext<Any>) -> String,
    private val markerID: (CommandContext<Any>) -> String,
) : Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        val previousCallResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // The argument readers, casts and getData all run inside the coroutine, so their
                // failures never reach the catch below.
                markerCommand.delete(
                    context.source as Audience,
                    map(context),
                    markerSet(context),
                    markerID(context),
                    null,
                    markerCommand.getData(context.source as class_2168)
                )
            }
            // Only the earlier command decides the code: a negative result such as -3 gives -1,
            // and a non-negative result or no earlier command gives 0.
            return if (previousCallResult != null && previousCallResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
