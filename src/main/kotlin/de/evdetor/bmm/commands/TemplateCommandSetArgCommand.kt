/*
 * Chains an optional earlier command, then asynchronously sets the maximum markers per player of
 * the named entry's template set, saves that template and reports the new value to the source.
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
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.core.task.silkCoroutineScope

class TemplateCommandSetArgCommand(
    private val previousCommand: Command<CommandSourceStack>?,
    private val command: TemplateCommand,
    private val name: String,
    private val amount: (CommandContext<CommandSourceStack>) -> Number,
) : Command<CommandSourceStack> {
    override fun run(context: CommandContext<CommandSourceStack>): Int {
        // The previous command runs synchronously, the update itself is launched asynchronously
        val previousResult = previousCommand?.run(context)
        // Only failures while starting the coroutine reach this catch.
        try {
            silkCoroutineScope.launch {
                // Nothing is changed, saved or reported when the name or its template set is
                // missing.
                command.templateCommands[name]?.templateSet?.let { set ->
                    set.maxMarkerPerPlayer = amount(context).toInt()
                    MarkerManager.saveTemplate(name)
                    context.source.sendMessage(prefix + msg(locale, "command.template.setArg", listOf(amount(context).toInt().toString())))
                }
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // An earlier result of 1 yields 0, and -3 yields -1.
        return if (previousResult == null || previousResult >= 0) 0 else -1
    }
}
