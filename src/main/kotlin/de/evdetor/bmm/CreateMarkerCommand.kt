/*
 * Runs an optional earlier command, then asks markerCommand to create a marker for the command
 * source, whose name comes from method_9214 and whose type comes from typeProvider. The source is
 * cast to both Audience and class_2168, so it must be both.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class CreateMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val typeProvider: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The earlier command runs before and outside the try, so its exceptions are not logged
        // here; the result is null when there is none.
        val previousResult = previousCommand?.run(context)
        return try {
            val audience = context.source as Audience
            val name = (context.source as class_2168).method_9214()
            markerCommand.create(audience, name, typeProvider(context))
            // Only a negative earlier result is passed on, as -1; an earlier result of 3, or no
            // earlier command, gives 0.
            if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Logs the full trace, then rethrows so the dispatcher still sees the failure.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
