/*
 * Wraps a command builder's existing executor so that running the command also sends a localized
 * help-marker message to its source. The earlier executor runs first and synchronously. The
 * message is sent later in a coroutine, so failures while sending it escape the try block here.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import kotlinx.coroutines.launch
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.core.task.silkCoroutineScope

class HelpCommandRegistrar : (ArgumentBuilder<Any, *>, CommandBuildContext) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, buildContext: CommandBuildContext) {
        // Captured before the executes call below replaces the builder's command, so the earlier
        // executor still runs.
        val previousCommand = builder.command
        builder.executes { context ->
            val previousResult = previousCommand?.run(context)
            try {
                context!!
                silkCoroutineScope.launch {
                    val source = context.source as CommandSourceStack
                    source.sendMessage(msg(locale, "command.template.help-marker"))
                }
                // Only a negative earlier result is passed on, as -1. An earlier result of 3, or
                // no earlier command, gives 0.
                return@executes if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // Log the failure before propagating it
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
}
