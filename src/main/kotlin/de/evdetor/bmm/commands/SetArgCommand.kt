/*
 * Runs an optional chained command, then in a coroutine sets the template set's per-player marker
 * limit from the context and messages the source.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import de.evdetor.mcommons.text.plus
import de.evdetor.mcommons.text.prefix
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class SetArgCommand(
    private val previousCommand: Command<Any>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val amount: CommandContext<Any>.() -> Number,
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // A chained command runs first; its failure is passed on
        val previousResult = previousCommand?.run(context)
        return try {
            // The update runs later, so the try only covers launching the coroutine.
            silkCoroutineScope.launch {
                // toInt truncates, so an amount of 3.7 stores 3.
                implementation.templateSet.maxMarkerPerPlayer = amount(context).toInt()
                val source = context.source as class_2168
                source.sendMessage(prefix + msg(locale, "command.template.setArg", listOf(amount(context).toInt().toString())))
            }
            // The result ignores the coroutine: -1 only when a previous command returned a
            // negative value, else 0.
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logs the trace, then rethrows to the caller.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
