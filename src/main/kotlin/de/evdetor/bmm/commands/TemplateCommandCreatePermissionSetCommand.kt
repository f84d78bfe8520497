package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.TemplateSet
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Command that asynchronously creates a new [TemplateSet] with a permission flag and registers a template command for it
 */
class TemplateCommandCreatePermissionSetCommand(
    private val previousCommand: Command<Any?>?,
    private val command: TemplateCommand,
    private val setIdProvider: (CommandContext<Any?>) -> Any?,
    private val needsPermissionProvider: (CommandContext<Any?>) -> Any?
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // The previous command runs synchronously first, so its effects happen before the set is
        // created.
        val previousResult = previousCommand?.run(context)
        try {
            // The launch returns at once, so the returned status says nothing about whether set
            // creation succeeded.
            silkCoroutineScope.launch {
                // Both providers are read inside the coroutine; the permission value must be a
                // Boolean or the cast fails there.
                val set = command.createNewSet(context.source as Audience, setIdProvider.invoke(context) as String, needsPermissionProvider.invoke(context) as Boolean)
                // The id provider is called a second time; the map key is that second result, not the
                // String from the cast.
                if (set != null) command.templateCommands[setIdProvider.invoke(context) as String] = TemplateCommand.TemplateCommandImplementation(set)
            }
            // A failed previous command is passed on as failure
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Only failures from the previous command or launching are caught here; errors inside
            // the coroutine are not.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
