package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class RemoveMapCommand(
    private val previousCommand: Command<Any?>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val mapArgument: (CommandContext<*>) -> Any?
) : Command<Any?> {
    /**
     * Any chained command runs first and synchronously; the removal is then launched without being
     * awaited.
     */
    override fun run(it: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(it)
        try {
            // This catch sees only a failure to launch, not errors thrown inside removeMap.
            silkCoroutineScope.launch {
                implementation.removeMap(it.source as Audience, implementation.templateSet, mapArgument(it) as String)
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // -1 only when the chained command returned a negative value; otherwise 0, whatever the
        // removal's outcome.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
