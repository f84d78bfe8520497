/*
 * Runs an optional earlier command, then launches deleteSetTask on the Silk coroutine scope and
 * returns at once. No confirmation flag is passed here, and the template map is not changed by
 * this class.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.silkmc.silk.core.task.silkCoroutineScope

class DeleteTemplateSetCommand(
    private val previousCommand: Command<Any>?,
    private val templateCommand: TemplateCommand,
    private val id: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // The id is handed over as a lambda, so it is read from the context only when
                // deleteSetTask calls it.
                deleteSetTask(context as CommandContext<Any?>, templateCommand) { id(context) }
            }
            // pass the result of previous command execution forward
            return if (previousResult == null || previousResult >= 0) 0 else -1
        } catch (exc: Throwable) {
            // Exceptions thrown inside the launched coroutine bypass this handler.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
