/*
 * Starts editSet for the source's world keys in the silk coroutine scope, after running the
 * command this one is chained onto.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditSetWorldKeysCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // launch returns at once, so the catch only sees failures in starting the coroutine,
            // not in editSet, and the result below is fixed before editSet runs.
            silkCoroutineScope.launch {
                command.editSet(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    null,
                    null,
                    command.getWorldKeys(context.source as class_2168),
                    null
                )
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A negative earlier result gives -1, anything else 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
