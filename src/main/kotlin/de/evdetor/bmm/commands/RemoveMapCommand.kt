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
        // A chained command runs first; its failure is passed on
        val previousResult = previousCommand?.run(it)
        try {
            // This catch sees only a failure to launch, not errors thrown inside removeMap.
            // Removal runs asynchronously. This block only catches failures in launching it, not
            // failures inside removeMap.
            silkCoroutineScope.launch {
                // The Audience cast and map(it) run inside the coroutine, so their failures
                // surface there, not in the catch below.
                // Both casts assume the source is an Audience and that the map argument resolves
                // to a String.
                implementation.removeMap(it.source as Audience, implementation.templateSet, mapArgument(it) as String)
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // -1 only when the chained command returned a negative value; otherwise 0, whatever the
        // removal's outcome.
        // -1 only when the chained command returned negative; the removal's outcome is not
        // reflected.
        // Returns -1 only when the chained command returned a negative value.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
