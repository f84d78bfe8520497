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
 * Appends one edge to the ADD_EDGE list, so each run adds a point.
 */
class AddEdgeCommand(
    private val previousCommand: Command<Any>?,
    private val pos: (context: CommandContext<Any>) -> Any,
    private val markerCommand: MarkerCommand,
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {

        val previousResultCode = previousCommand?.run(context)
        try {
            val pos = (pos(context) as class_2267).method_9708(context.source as class_2168)

            // Edges are two-dimensional: field_1351 is left out, and the other two go through
            // round(_, 2).
            val vec = Vector2d(round(pos.field_1352, 2), round(pos.field_1350, 2))

            (markerCommand as MarkerCommandInstance)
                .addMarkerArgumentList(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    MarkerArg.ADD_EDGE,
                    vec,
                    "new edge $vec"
                )

            // A negative code from previousCommand becomes -1, otherwise 0.
            return if(previousResultCode != null && previousResultCode < 0) -1 else 0
        } catch (exc: Throwable){
            // Also catches ClassCastException from the casts of source and markerCommand.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
