/*
 * Runs as a Brigadier command that sets the default-hidden marker argument. Any command already on
 * the node runs first. Then MarkerCommand.setMarkerArgument receives the source as an Audience,
 * the result of method_9214 on the source, MarkerArg.DEFAULT_HIDDEN, the Boolean from the value
 * function and a message echoing that Boolean.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class SetCommandDefaultHiddenRun(
    private val previousCommand: com.mojang.brigadier.Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> Boolean,
) : com.mojang.brigadier.Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        // A command set earlier on the same node runs first; its failure is passed on
        val previousResult = previousCommand?.run(context)
        // The earlier command runs outside this try, so its exceptions propagate without being
        // logged here.
        try {
            markerCommand.setMarkerArgument(
                context.source as Audience,
                (context.source as class_2168).method_9214(),
                MarkerArg.DEFAULT_HIDDEN,
                value(context),
                "default hidden ${value(context)}",
                true,
            )

            // A previous result of -3 gives -1, while 5 or no previous command gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            // Rethrowing after logging lets Brigadier's caller still see the failure.
            throw exc
        }
    }
}
