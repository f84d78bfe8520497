package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateMarkerWithSetCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val typeArgument: (CommandContext<Any>) -> String,
    private val mapArgument: (CommandContext<Any>) -> String,
    private val markerSetArgument: (CommandContext<Any>) -> String
) : Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        // Runs the chained command first; its negative result is propagated as -1 below.
        // Runs synchronously before the coroutine, and the result below depends only on this code.
        val previousResult = previousCommand?.run(context)
        try {
            // The marker set name is the only difference from the plain create; the fifth argument
            // carries it.
            // Errors inside this coroutine don't reach the catch below, which only covers starting
            // it.
            silkCoroutineScope.launch {
                // All arguments are read inside the coroutine, possibly after run has returned.
                // create's parameters: player, playerName, type, map, input, input2, data
                markerCommand.create(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    typeArgument(context),
                    mapArgument(context),
                    // The marker set name is passed as input, and input2 stays null.
                    markerSetArgument(context),
                    null,
                    markerCommand.getData(context.source as class_2168)
                )
            }
            // Returns before the launched creation finishes, so 0 never confirms that a marker was
            // made.
            // A failed previous command makes the whole chain fail
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
