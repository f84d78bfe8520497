/*
 * Works like the no-permission variant, but a second context extractor decides whether the new
 * template set requires a permission. An optional preceding command runs first, and the set is
 * then created and registered asynchronously.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateNewTemplateSetWithPermissionCommand(
    private val previousCommand: Command<Any?>?,
    private val templateCommand: TemplateCommand,
    private val setId: (CommandContext<*>) -> Any?,
    private val needsPermission: (CommandContext<*>) -> Any?
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        var previousResult: Int? = null
        previousCommand?.let {
            previousResult = it.run(context)
        }
        try {
            silkCoroutineScope.launch {
                val newSet =
                    templateCommand.createNewSet(
                        context.source as Audience,
                        setId(context) as String,
                        needsPermission(context) as Boolean
                    )
                if (newSet != null) templateCommand.templateCommands[setId(context) as String] =
                    TemplateCommand.TemplateCommandImplementation(
                        newSet
                    )
            }
            // Result ignores set creation: e.g. preceding result -1 gives -1, none gives 0.
            return if (previousResult != null && previousResult!! < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
