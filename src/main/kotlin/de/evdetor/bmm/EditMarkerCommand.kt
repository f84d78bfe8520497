/*
 * Runs an optional chained command first, then asks MarkerCommand to edit one marker, chosen by a
 * set, a map and a marker id read from the context.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class EditMarkerCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand, private val markerSet: (CommandContext<Any>) -> String, private val map: (CommandContext<Any>) -> String, private val markerId: (CommandContext<Any>) -> String) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs before the edit and is not undone if the edit fails.
        val previousResult = previousCommand?.run(context)
        try {
            // Marker sets are addressed as "<set>_<map>"
            markerCommand.edit(context.source as Audience, (context.source as class_2168).method_9214(), markerSet(context) + "_" + map(context), markerId(context))
            // Previous result -3 gives -1; previous 5, or no chained command, gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // The full stack trace is logged before rethrowing, so the caller still receives the
            // original exception.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
