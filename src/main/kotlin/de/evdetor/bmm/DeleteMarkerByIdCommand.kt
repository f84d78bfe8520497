package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience

/**
 * Deletes one marker named by three context getters, after the chained command has run.
 */
class DeleteMarkerByIdCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand, private val map: (CommandContext<*>) -> Any, private val markerSet: (CommandContext<*>) -> Any, private val markerID: (CommandContext<*>) -> Any) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs first. If it throws, the delete is skipped.
        val previousResult = previousCommand?.run(context)
        try {
            // The arguments are passed in the order map, set, marker ID. Each getter result is
            // cast to String, so a non-String value throws inside the try.
            markerCommand.delete(context.source as Audience, map(context) as String, markerSet(context) as String, markerID(context) as String)
            // Only a negative earlier result yields -1. Any other result gives 0, e.g. previousResult = 3 or a
            // null previousResult.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Log the full stack trace before passing the error on
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
