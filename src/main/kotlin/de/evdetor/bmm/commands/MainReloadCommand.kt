/*
 * Wraps an optional earlier command so a reload follows it: the earlier command runs
 * synchronously, then the reload is launched on the silk coroutine scope and the result is
 * returned without waiting.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class MainReloadCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // Runs outside the try, so its exceptions propagate without logging; a null
        // previousCommand gives a null result.
        val previousResult = previousCommand?.run(context)
        return try {
            silkCoroutineScope.launch { command.reload(context.source as Audience, MainCommandReloadArg(context)) }
            // Only a negative earlier result maps to -1, so 1 or null becomes 0 and -3 becomes -1.
            if (previousResult == null || previousResult >= 0) 0 else -1
        } catch (exc: Throwable) {
            // Catches failures of the launch call itself; exceptions inside the launched coroutine
            // do not reach this handler.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
