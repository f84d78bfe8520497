/*
 * Runs an optional earlier command, then asynchronously stores the supplied string as the LABEL
 * argument on the implementation's template set, with the source cast to an Audience.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.commands.TemplateCommand.TemplateCommandImplementation
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class CommandLabelCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommandImplementation,
    private val valueSupplier: (CommandContext<Any?>) -> String
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // Runs synchronously and outside the try, so its exceptions propagate without being logged
        // here.
        val previousResult = previousCommand?.run(context)
        try {
            // valueSupplier is read inside the coroutine, which may be after run has already
            // returned.
            silkCoroutineScope.launch {
                implementation.setSetArg(
                    context.source as Audience,
                    implementation.templateSet,
                    MarkerArg.LABEL,
                    Box.BoxString(valueSupplier(context))
                )
            }

            // Only the sign of the earlier result carries over: -3 becomes -1, and 5 or null
            // becomes 0.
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
