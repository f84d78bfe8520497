package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val typeArgument: (CommandContext<Any>) -> String,
    private val mapArgument: (CommandContext<Any>) -> String,
) : Command<Any> {

    override fun run(it: CommandContext<Any>): Int {
        // The chained command runs first, synchronously; an exception from it is logged and
        // rethrown.
        val previousResult = previousCommand?.run(it)
        try {
            // The launched job runs after this method returns, so any error inside it is never
            // caught here.
            silkCoroutineScope.launch {
                markerCommand.create(
                    it.source as Audience,
                    (it.source as class_2168).method_9214(),
                    typeArgument(it),
                    mapArgument(it),
                    null,
                    null,
                    markerCommand.getData(it.source as class_2168)
                    )
            }
            // A negative result from the chained command becomes -1; otherwise 0, before the
            // marker exists.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
