/*
 * Runs a Brigadier command that deletes a marker set by id and map through
 * MarkerCommand.deleteSet, always with confirm set to false. An optional earlier command runs
 * first on the calling thread. The deletion is then launched on silkCoroutineScope and run returns
 * at once, so the int it returns depends only on the earlier command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

internal class DeleteSetByIdCommand(
    private val previousCommand: Command<Any?>?,
    private val command: MarkerCommand,
    private val id: (CommandContext<Any?>) -> String,
    private val map: (CommandContext<Any?>) -> String
) : Command<Any?> {
        override fun run(context: CommandContext<Any?>): Int {
            // Runs outside the try, so its exceptions are not logged here.
            val previousResult = previousCommand?.run(context)
            try {
                silkCoroutineScope.launch {
                    command.deleteSet(
                        sender = context.source as Audience,
                        confirm = false,
                        id = id(context),
                        map = map(context),
                        world = null,
                        data = command.getData(context.source as class_2168)
                    )
                }
                // For example, an earlier result of -3 gives -1, while 1 or no earlier command
                // gives 0.
                return if (previousResult != null && previousResult < 0) {
                    -1
                } else {
                    0
                }
            } catch (exc: Throwable) {
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
}
