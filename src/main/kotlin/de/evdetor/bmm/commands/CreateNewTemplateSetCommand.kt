/*
 * Runs an optional preceding command, then in a background coroutine creates a template set with
 * permission turned off, and registers a TemplateCommandImplementation under the set id when a set
 * is returned.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateNewTemplateSetCommand(
    private val previousCommand: Command<Any?>?,
    private val templateCommand: TemplateCommand,
    private val setId: (CommandContext<*>) -> Any?
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        var previousResult: Int? = null
        previousCommand?.let {
            previousResult = it.run(context)
        }
        try {
            // launch returns at once, so the result code never reflects creation, and exceptions
            // inside the coroutine do not reach this catch.
            silkCoroutineScope.launch {
                val newSet = templateCommand.createNewSet(context.source as Audience, setId(context) as String, false)
                if (newSet != null) templateCommand.templateCommands[setId(context) as String] =
                    TemplateCommand.TemplateCommandImplementation(
                        newSet
                    )
            }
            // Only a negative preceding result passes through: 5 gives 0, -3 gives -1.
            return if (previousResult != null && previousResult!! < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
