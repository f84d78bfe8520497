/*
 * Chains an optional earlier command with an asynchronous template-set creation that always passes
 * false as the permission flag. When creation yields a set, it registers a new
 * TemplateCommandImplementation under the set id.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

// Runs the previous command, then creates the template set in the background
class CreateTemplateSetCommand(
    private val previousCommand: Command<Any?>?,
    private val command: TemplateCommand,
    private val setId: (CommandContext<*>) -> Any
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>?): Int {
        val previousResult = previousCommand?.run(context)
        try  {
        val runsContext = context!!

        // The launch returns at once, so the result below is computed before the set exists.
        // Exceptions thrown inside the coroutine are not caught by this try.
        silkCoroutineScope.launch {
            val set = command.createNewSet(runsContext.source as Audience, setId.invoke(runsContext) as String, false)
            if (set != null) command.templateCommands[setId.invoke(runsContext) as String] = TemplateCommand.TemplateCommandImplementation(set)
        }
        return if (previousResult != null && previousResult < 0) -1 else 0
    } catch (exc: Throwable) {
        LogUtils.getLogger().error(exc.stackTraceToString())
        throw exc
    }
    }
}
