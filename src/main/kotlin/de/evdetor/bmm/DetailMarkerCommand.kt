/*
 * Runs an optional earlier command first, then sets the DETAIL marker argument for the calling
 * source to the text the value function reads, via the shared MarkerCommand; errors from that step
 * are logged and rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class DetailMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // Runs before and outside the try, so its exceptions skip the logging below.
        val previousResult = previousCommand?.run(context)
        try {
            // The source must be both an Audience and a class_2168, or a cast throws and is
            // logged.
            val audience = context.source as Audience
            val name = (context.source as class_2168).method_9214()
            markerCommand.setMarkerArgument(audience, name, MarkerArg.DETAIL, value(context), "detail ${value(context)}")
            // A negative earlier result gives -1; no earlier command, or a result such as 3, gives
            // 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Log the full stack trace before passing the error on
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
