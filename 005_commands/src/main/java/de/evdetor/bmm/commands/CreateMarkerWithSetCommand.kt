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

    override fun run(it: CommandContext<Any>): Int {
        // Runs the chained command first; its negative result is propagated as -1 below.
        val previousResult = previousCommand?.run(it)
        try {
            // The marker set name is the only difference from the plain create; the fifth argument
            // carries it.
            silkCoroutineScope.launch {
                markerCommand.create(
                    it.source as Audience,
                    (it.source as class_2168).method_9214(),
                    typeArgument(it),
                    mapArgument(it),
                    markerSetArgument(it),
                    null,
                    markerCommand.getData(it.source as class_2168)
                )
            }
            // Returns before the launched creation finishes, so 0 never confirms that a marker was
            // made.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
