/*
 * Runs an optional earlier command first, then launches an asynchronous deletion of a template
 * set. The set id and a confirmation flag are read from the context through the supplied
 * functions. Only when deleteSet reports success is the set's entry removed from
 * templateCommand.templateCommands and unregistered, if the entry exists.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class ConfirmDeleteTemplateSetCommand(
    private val previousCommand: Command<Any>?,
    private val templateCommand: TemplateCommand,
    private val id: (CommandContext<Any>) -> String,
    private val confirm: (CommandContext<Any>) -> Boolean,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The earlier command runs synchronously and only shapes the return code: null or
        // non-negative gives 0 and negative gives -1, so 3 gives 0 and -2 gives -1.
        val previousResult = previousCommand?.run(context)
        try {
            // run returns before this block finishes, so the return code never reflects whether
            // the deletion succeeded.
            silkCoroutineScope.launch {
                if (templateCommand.deleteSet(context.source as Audience, id(context), confirm(context)))
                    templateCommand.templateCommands.remove(id(context))?.unregister()
            }
            // pass the result of previous command execution forward
            return if (previousResult == null || previousResult >= 0) 0 else -1
        } catch (exc: Throwable) {
            // This logs only failures thrown while launching; errors inside the coroutine are not
            // caught here.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
