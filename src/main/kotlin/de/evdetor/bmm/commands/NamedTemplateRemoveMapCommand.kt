/*
 * Runs an optional earlier command, then removes the map chosen by the map function from one named
 * template set inside a coroutine. It returns -1 when the earlier command returned a negative
 * result and 0 otherwise, before the removal has run.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class NamedTemplateRemoveMapCommand(
    private val previousCommand: Command<Any>?,
    private val command: TemplateCommand,
    private val name: String,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // An unknown set name ends the coroutine without any message to the sender.
                val template = command.templateCommands[name] ?: return@launch
                template.removeMap(context.source as Audience, template.templateSet, map(context))
            }
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
