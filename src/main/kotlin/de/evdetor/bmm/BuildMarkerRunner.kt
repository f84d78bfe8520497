/*
 * Runs an optional chained command first, then has the MarkerCommand build, passing the command
 * source as the Audience sender and its method_9214 result as the world.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class BuildMarkerRunner(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs first; a negative result from it is passed on
        val previousResult = previousCommand?.run(context)
        return try {
            markerCommand.build(
                sender = context.source as Audience,
                world = (context.source as class_2168).method_9214()
            )
            // Gives -1 only when the chained command returned a negative number; a result of 1, or
            // no chained command, gives 0.
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
