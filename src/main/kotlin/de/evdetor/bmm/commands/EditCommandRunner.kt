/*
 * Calls markerCommand.edit with the source's name, its world keys and nulls in the remaining
 * slots, after running an optional earlier command; the edit is launched on the silk coroutine
 * scope, so run returns before it completes.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditCommandRunner(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
) : Command<Any>{

    override fun run(context: CommandContext<Any>): Int {
        val previousCallResult = previousCommand?.run(context)
        try {
            // Casts and getWorldKeys are evaluated in the coroutine, so exceptions there are not
            // caught by this try.
            silkCoroutineScope.launch {
                markerCommand.edit(
                    context.source as Audience,
                    // text name of the command source
                    (context.source as class_2168).method_9214(),
                    null,
                    null,
                    null,
                    markerCommand.getWorldKeys(context.source as class_2168),
                    null
                )
            }
            // A negative earlier result maps to -1, and anything else maps to 0.
            return if (previousCallResult != null && previousCallResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
