/*
 * Runs an optional chained command, converts a position argument through the command source,
 * rounds its three fields into a Vector3d and sets it as the POSITION marker argument via
 * MarkerCommand, logging and rethrowing any failure.
 */
package de.evdetor.bmm

import com.flowpowered.math.vector.Vector3d
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.message.round
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.minecraft.class_2267

class SetPositionCommand(
    private val previousCommand: Command<Any>?,
    private val pos: (context: CommandContext<Any>) -> Any,
    private val markerCommand: MarkerCommand,
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResultCode = previousCommand?.run(context)

        try {
            val pos = (pos(context) as class_2267).method_9708(context.source as class_2168)

            // Each field goes through round with 2 as the second argument, and the same vec is
            // both stored and shown in the message text.
            val vec = Vector3d(round(pos.field_1352, 2), round(pos.field_1351, 2), round(pos.field_1350, 2))

            markerCommand
                .setMarkerArgument(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    MarkerArg.POSITION,
                    vec,
                    "position $vec"
                )

            // A negative result from the chained command gives -1 even though the position was
            // set; otherwise 0.
            return if(previousResultCode != null && previousResultCode < 0) -1 else 0
        } catch (exc: Throwable){
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
