/*
 * Runs an optional earlier command, then sets the label of a named template set held in the shared
 * TemplateCommand map. The label function and the map lookup run later inside a coroutine, so the
 * value returned here does not reflect whether the label was set.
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

class SetLabelCommand(
    private val previousCommand: Command<Any>?,
    private val templateCommand: TemplateCommand,
    private val templateName: String,
    private val label: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>?): Int {
        // Runs outside the try, so exceptions from the earlier command are not logged here.
        val previousResult = previousCommand?.run(context)
        try {
            context!!
            silkCoroutineScope.launch {
                // Looked up only when the coroutine runs, so a template name missing from the map
                // is skipped without any message.
                val set = templateCommand.templateCommands[templateName]
                if (set != null)
                    set.setSetArg(context.source as Audience, set.templateSet, MarkerArg.LABEL, Box.BoxString(label(context)))
            }
            // An earlier result of 5 becomes 0; only a negative result becomes -1.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Log the failure before propagating it
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
