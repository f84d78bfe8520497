/*
 * Runs an optional earlier command, then removes a map from the template set of one
 * TemplateCommandImplementation inside a coroutine. The returned value is -1 after a negative
 * earlier result and 0 otherwise, whatever the removal does.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.commands.TemplateCommand.TemplateCommandImplementation
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class RemoveMapTaskCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommandImplementation,
    private val map: (CommandContext<Any?>) -> String,
) : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)

        // The try covers only starting the coroutine; errors thrown later inside the launched
        // block, including any from map(it), are not caught here.
        return try {
            silkCoroutineScope.launch {
                implementation.removeMap(it.source as Audience, implementation.templateSet, map(it))
            }

            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
