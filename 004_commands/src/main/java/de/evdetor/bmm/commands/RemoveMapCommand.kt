package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.commands.TemplateCommand.TemplateCommandImplementation
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class RemoveMapCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommandImplementation,
    private val map: (CommandContext<Any?>) -> String,
) : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)

        return try {
            silkCoroutineScope.launch {
                // The Audience cast and map(it) run inside the coroutine, so their failures
                // surface there, not in the catch below.
                implementation.removeMap(it.source as Audience, implementation.templateSet, map(it))
            }

            // -1 only when the chained command returned negative; the removal's outcome is not
            // reflected.
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
