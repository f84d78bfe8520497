/*
 * Starts an edit for the command source after running an optional earlier command, returning the
 * chain status while the edit proceeds in a coroutine.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand
    ) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // The result of method_9214 on the source becomes the second argument of edit.
                val name = context.source.method_9214()
                // Only the source, that value and the world keys are given; every other argument
                // is null.
                command.edit(context.source, name, null, null, null, command.getWorldKeys(context.source), null)
            }
            // A failed previous command marks the whole chain as failed
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
