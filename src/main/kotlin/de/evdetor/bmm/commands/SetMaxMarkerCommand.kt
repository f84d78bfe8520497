/*
 * Runs an optional chained command, then in the background sets the template set's per-player
 * marker limit from a numeric argument. It then saves that template and reports the new value to
 * the sender.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import de.evdetor.mcommons.text.plus
import de.evdetor.mcommons.text.prefix
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class SetMaxMarkerCommand(private val previousCommand: Command<class_2168>?, private val implementation: TemplateCommand.TemplateCommandImplementation, private val amount: (CommandContext<class_2168>) -> Number): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)

        try {
            silkCoroutineScope.launch {
                // amount is evaluated here and again for the message; toInt truncates any
                // fractional part, so 2.9 becomes 2.
                implementation.templateSet.maxMarkerPerPlayer = amount(context).toInt()
                // Saving follows the assignment so the stored template holds the new limit.
                MarkerManager.saveTemplate(implementation.templateSet.id)
                context.source.sendMessage(prefix + msg(locale, "command.template.setArg", listOf(amount(context).toInt().toString())))
            }

            // A failing previously attached command marks this one as failed too
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
