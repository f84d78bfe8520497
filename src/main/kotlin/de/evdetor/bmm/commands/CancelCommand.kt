/*
 * Runs an optional earlier command, then calls MarkerCommand.cancel with the command source as an
 * Audience and its method_9214() value.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class CancelCommand(private val previousCommand: Command<Any?>?, private val markerCommand: MarkerCommand) : Command<Any?> {

    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The source must implement both Audience and class_2168, or a cast throws.
            markerCommand.cancel(context.source as Audience, (context.source as class_2168).method_9214())
        } catch (exc: Throwable) {
            // The failure is logged and then rethrown.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // Returns -1 only if the earlier command returned a negative number, otherwise 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
