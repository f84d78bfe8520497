/*
 * Runs an optional earlier command, then asynchronously asks the template implementation to edit
 * the marker whose id the id function reads from the command context, using the command source for
 * both messages and the name.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val implementation: TemplateCommandImplementation,
    private val id: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // This body runs after run has returned, and the source must be both an Audience
                // and a class_2168 or these casts fail.
                val audience = context.source as Audience
                val name = (context.source as class_2168).method_9214()
                implementation.editMarkerTemplate(audience, name, id(context), implementation.templateSet)
            }

            // Any negative earlier result becomes -1, and everything else, including no earlier
            // command, becomes 0: -5 gives -1 and 3 gives 0.
            return previousResult?.takeIf { it < 0 }?.let { -1 }
                ?: 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
