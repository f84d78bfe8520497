/*
 * Chains an optional previous command with sending the marker help message. The help message is
 * launched on silkCoroutineScope, so run returns before it is sent.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class HelpMarkerCommand(
    private val previousCommand: Command<class_2168>?,
) : Command<class_2168> {
    override fun run(it: CommandContext<class_2168>): Int {
        // Any previously set command runs first, its failure is passed on
        val previousResult = previousCommand?.run(it)
        try {
            silkCoroutineScope.launch {
                helpMarkerCoroutine(it)
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // Gives -1 only when the previous command returned a negative value, and 0 otherwise,
        // including when there was no previous command.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }

}
