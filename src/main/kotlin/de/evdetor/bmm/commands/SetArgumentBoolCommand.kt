/*
 * Runs an optional earlier command, then asynchronously stores the supplied boolean under a
 * MarkerArg on the implementation's template set. Unlike the label command, the argument key is
 * chosen per instance.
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

class SetArgumentBoolCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommandImplementation,
    private val arg: MarkerArg,
    private val valueSupplier: (CommandContext<Any?>) -> Boolean
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // Runs before the launch and outside the try, so its exceptions propagate without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        try {
            // Launched rather than awaited, so a failure in setSetArg or valueSupplier does not
            // change the returned code.
            silkCoroutineScope.launch {
                implementation.setSetArg(
                    context.source as Audience,
                    implementation.templateSet,
                    arg,
                    Box.BoxBoolean(valueSupplier(context))
                )
            }

            // A failing previous command is passed on as a failure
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
