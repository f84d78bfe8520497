/*
 * Chains an optional earlier command, then edits a marker template of the named entry
 * asynchronously on the silk coroutine scope, passing the source's text name and an id read from
 * the context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.core.task.silkCoroutineScope

class TemplateCommandEditMarkerCommand(
    private val previousCommand: Command<CommandSourceStack>?,
    private val command: TemplateCommand,
    private val name: String,
    private val id: (CommandContext<CommandSourceStack>) -> String,
) : Command<CommandSourceStack> {
    override fun run(context: CommandContext<CommandSourceStack>): Int {
        // The previous command runs synchronously, the edit itself is launched asynchronously
        val previousResult = previousCommand?.run(context)
        // Only failures while starting the coroutine are logged here; errors inside it or from the
        // earlier command are not.
        try {
            silkCoroutineScope.launch {
                command.templateCommands[name]?.let { set ->
                    set.editMarkerTemplate(context.source, context.source.textName, id(context), set.templateSet)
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
