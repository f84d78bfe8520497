/*
 * Runs an optional earlier command, then launches a coroutine that calls MarkerCommand.editSet
 * using only the command source: its method_9214 result becomes the set ID and its world keys are
 * passed along. The map, id and data arguments stay null, so no parsed command arguments are read.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Defines the executor of the edit set commands.
 */
class EditSetInWorldCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(it)
        try {
            silkCoroutineScope.launch{
                val audience = it.source as Audience
                // The source's method_9214 result is passed as setID rather than a parsed argument.
                val playerName = (it.source as class_2168).method_9214()
                // getWorldKeys is evaluated inside the coroutine, so it runs after run has already
                // returned.
                command.editSet(
                    audience = audience,
                    setID = playerName,
                    map = null,
                    id = null,
                    worldKeys = command.getWorldKeys(it.source as class_2168),
                    data = null
                )
            }
            // A negative earlier result such as -4 maps to -1; null or non-negative results map to
            // 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // The stack trace is logged and the exception is rethrown, so the caller still
            // receives the failure.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
