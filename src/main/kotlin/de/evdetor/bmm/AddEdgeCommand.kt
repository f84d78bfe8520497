package de.evdetor.bmm

import com.flowpowered.math.vector.Vector2d
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.message.round
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.minecraft.class_2267

/**
 * Runs on execution of a command node; it chains onto whatever command the node already had, then
 * records one edge.
 * Appends one edge to the ADD_EDGE list, so each run adds a point.
 */
class AddEdgeCommand(
    private val previousCommand: Command<Any>?,
    private val pos: (CommandContext<Any>) -> Any,
    private val markerCommand: MarkerCommand,
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        // A previously attached command runs first; a negative result from it is passed on
        val previousResult = previousCommand?.run(it)
        // Only this block is logged on failure; an exception from the previous command escapes
        // without the log line.
        try {
            // A wrong source or position type fails its cast here, and the catch logs and rethrows
            // it.
            val edge = (pos(it) as class_2267).method_9708(it.source as class_2168)
            // Edges are two-dimensional: field_1351 is left out, and the other two go through
            // round(_, 2).
            // Both components are rounded to 2 places, so the stored edge and the text in the
            // message show the same numbers.
            val value = Vector2d(round(edge.field_1352, 2), round(edge.field_1350, 2))
            markerCommand.addMarkerArgumentList(
                it.source as Audience,
                (it.source as class_2168).method_9214(),
                MarkerArg.ADD_EDGE,
                value,
                "new edge $value"
            )
            // Any positive result from the previous command is dropped: previous 5 gives 0,
            // previous -3 gives -1, no previous gives 0.
            // A negative code from previousCommand becomes -1, otherwise 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Also catches ClassCastException from the casts of source and position.
            LogUtils.getLogger().error(exc.stackTraceToString())
            // Rethrown after logging, so the caller still sees the failure.
            throw exc
        }
    }
}
