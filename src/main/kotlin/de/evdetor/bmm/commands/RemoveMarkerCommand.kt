/*
 * Runs an optional earlier command, then launches a coroutine asking the template implementation
 * to remove the marker whose id is read from the context, reporting to the source as an Audience.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class RemoveMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val implementation: TemplateCommandImplementation,
    private val id: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val source = context.source as Audience
                implementation.removeMarkerTemplate(source, implementation.templateSet, id(context))
            }

            // Negative earlier results collapse to -1, and other or absent results become 0; the
            // removal may still be pending when this returns.
            return previousResult?.takeIf { it < 0 }?.let { -1 }
                ?: 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
