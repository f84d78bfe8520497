/*
 * Chains an optional earlier command with a step that advances a marker page. run executes the
 * previous command synchronously, then launches a coroutine that increments the builder's page and
 * sends status info for the source, with isSet passed to both calls. The returned code reflects
 * only the previous command, because the coroutine may finish after run returns.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class MarkerPageCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val isSet: Boolean
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val player = context.source as Audience
                val playerName = (context.source as class_2168).method_9214()
                // The page advances only if a builder exists, but the status is sent regardless.
                command.getBuilder(player, playerName, isSet)?.let { builder ->
                    builder.page++
                }
                command.sendStatusInfo(context.source as Audience, (context.source as class_2168).method_9214(), isSet)
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            // Logged first, then rethrown so the caller still sees the failure.
            throw exc
        }
        // A failed previous command makes the whole chain fail
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
