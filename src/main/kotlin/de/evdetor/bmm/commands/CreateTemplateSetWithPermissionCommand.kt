/*
 * Follows the same flow as CreateTemplateSetCommand, except the permission flag comes from
 * needsPermission and is cast to Boolean. A non-Boolean value therefore throws inside the
 * coroutine rather than in run.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

// Runs the previous command, then creates the template set with its permission flag in the background
class CreateTemplateSetWithPermissionCommand(
    private val previousCommand: Command<Any?>?,
    private val command: TemplateCommand,
    private val setId: (CommandContext<*>) -> Any,
    private val needsPermission: (CommandContext<*>) -> Any
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>?): Int {
        // This runs outside the try, so a failure in the previous command propagates without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        try {
            val runsContext = context!!
            silkCoroutineScope.launch {
                val set = command.createNewSet(
                    runsContext.source as Audience,
                    setId.invoke(runsContext) as String,
                    needsPermission.invoke(runsContext) as Boolean
                )
                if (set != null) command.templateCommands[setId.invoke(runsContext) as String] =
                    TemplateCommand.TemplateCommandImplementation(set)
            }
            // A negative previous result maps to -1. Any other case, including a positive result
            // or no previous command, maps to 0; for example, 5 becomes 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
