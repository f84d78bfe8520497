/*
 * Runs as a Brigadier command that sets the marker argument MarkerArg.TOGGLEABLE. A command
 * already set on the node runs first. Then the Boolean from the value function goes to
 * MarkerCommand.setMarkerArgument, together with the source as an Audience and the source's
 * method_9214 result.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class SetCommandToggleRun(
    private val previousCommand: com.mojang.brigadier.Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> Boolean,
) : com.mojang.brigadier.Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        // A command set earlier on the same node runs first; its failure is passed on
        val previousResult = previousCommand?.run(context)
        // Only the marker update is logged on failure, because the earlier command ran before this
        // try.
        try {
            markerCommand.setMarkerArgument(
                context.source as Audience,
                (context.source as class_2168).method_9214(),
                MarkerArg.TOGGLEABLE,
                value(context),
                "toggleable ${value(context)}",
                true,
            )

            // If the earlier command returned a negative number the result is -1, for example -2
            // gives -1; otherwise it is 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            // The exception is rethrown after logging, so the command still fails.
            throw exc
        }
    }
}
