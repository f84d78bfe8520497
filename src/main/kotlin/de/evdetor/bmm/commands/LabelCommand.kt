/*
 * Runs an optional chained command, then asynchronously sets the template set's label through
 * setSetArg, passing the command source and the label argument wrapped as Box.BoxString.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class LabelCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val labelArgument: (CommandContext<*>) -> Any?,
) : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)
        try {
            // Only a failure to launch reaches the catch; the casts and setSetArg run later inside
            // the coroutine.
            silkCoroutineScope.launch {
                implementation.setSetArg(it.source as Audience, implementation.templateSet, MarkerArg.LABEL, Box.BoxString(labelArgument(it) as String))
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // The label update does not affect the result, which is -1 only when the chained command
        // returned a negative value.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
