/*
 * Runs an optional earlier command, then launches a coroutine that calls MarkerCommand.deleteSet
 * with the extracted map and id but confirm fixed to false. The world is left null, and the result
 * code comes back before the deletion runs.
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
 * Defines the executor of the delete set commands.
 */
class DeleteSetFallbackCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any>) -> Any,
    private val id: (CommandContext<Any>) -> Any
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(it)
        try {
            // Extractor calls and casts happen when the coroutine runs, so a non-String map or id
            // throws there rather than being caught below.
            silkCoroutineScope.launch{
                val audience = it.source as Audience
                command.deleteSet(
                    sender = audience,
                    confirm = false,
                    map = map(it) as String,
                    id = id(it) as String,
                    world = null,
                    data = command.getData(it.source as class_2168)
                )
            }
            // Only a negative earlier result, for example -1 or -9, turns into -1; anything else
            // returns 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
