/*
 * Runs an optional chained command, then converts a position argument through the command source
 * and stores its first and third fields as a Vector2i anchor via MarkerCommand, logging and
 * rethrowing any failure.
 */
package de.evdetor.bmm

import com.flowpowered.math.vector.Vector2i
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.minecraft.class_2267

class SetAnchorCommand(
    private val previousCommand: Command<Any>?,
    private val pos: (context: CommandContext<Any>) -> Any,
    private val markerCommand: MarkerCommand,
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResultCode = previousCommand?.run(context)

        try {
            val pos = (pos(context) as class_2267).method_9708(context.source as class_2168)

            // field_1351 is not used, and unlike the position commands no rounding is applied.
            val vec = Vector2i(pos.field_1352, pos.field_1350)

            markerCommand
                .setMarkerArgument(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    MarkerArg.ANCHOR,
                    vec,
                    "anchor $vec"
                )
            // Only a negative result from the chained command yields -1; a missing chained command
            // gives 0.
            return if(previousResultCode != null && previousResultCode < 0) -1 else 0
        } catch (exc: Throwable){
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
