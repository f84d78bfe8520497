/*
 * Sends the prefixed, localized template help message to the command source after running an
 * optional earlier command. The message is sent on the Silk coroutine scope, so run returns first.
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

class TemplateHelpCommand(
    private val previousCommand: Command<Any>?,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // This is null when no earlier command was set; the return then maps null or non-negative
        // to 0 and negative to -1.
        val previousResult = previousCommand?.run(context)
        try {
            // The source is cast to class_2168 inside the coroutine, so a source of another type
            // fails there, not in this try block.
            silkCoroutineScope.launch {
                (context.source as class_2168).sendMessage(prefix + msg(locale, "command.template.help"))
            }
            // pass the result of previous command execution forward
            return if (previousResult == null || previousResult >= 0) 0 else -1
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
