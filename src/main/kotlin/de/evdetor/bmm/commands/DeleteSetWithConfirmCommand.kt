/*
 * Chains an optional earlier command with a launched call to MarkerCommand.deleteSet, whose
 * confirm, id and map come from argument readers. run returns before the deletion finishes. The
 * result is -1 only when the earlier command returned a negative number, and 0 otherwise.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Like DeleteSetByIdCommand, but the confirm flag is read from the context, so deletion may wait for
 * confirmation.
 */
internal class DeleteSetWithConfirmCommand(
    private val previousCommand: Command<Any?>?,
    private val command: MarkerCommand,
    private val confirm: (CommandContext<Any?>) -> Boolean,
    private val id: (CommandContext<Any?>) -> String,
    private val map: (CommandContext<Any?>) -> String
) : Command<Any?> {
        override fun run(context: CommandContext<Any?>): Int {
            // Null when no earlier command is given.
            val previousResult = previousCommand?.run(context)
            try {
                silkCoroutineScope.launch {
                    // The readers and both casts of context.source are evaluated inside the
                    // coroutine, so their failures are not caught by the surrounding try, which
                    // only covers starting it.
                    command.deleteSet(
                        sender = context.source as Audience,
                        confirm = confirm(context),
                        id = id(context),
                        map = map(context),
                        world = null,
                        data = command.getData(context.source as class_2168)
                    )

                }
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
