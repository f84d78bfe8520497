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

    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs first, synchronously; an exception from it is logged and
        // rethrown.
        // The previous command runs first and synchronously, and only its code decides this
        // command's result.
        val previousResult = previousCommand?.run(context)
        try {
            // The launched job runs after this method returns, so any error inside it is never
            // caught here.
            // launch returns at once, so this catch only sees launch failures, not errors thrown
            // by create.
            silkCoroutineScope.launch {
                // create's parameters: player, playerName, type, map, input, input2, data
                markerCommand.create(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    typeArgument(context),
                    mapArgument(context),
                    // No marker set here, so both inputs stay null.
                    null,
                    null,
                    markerCommand.getData(context.source as class_2168)
                    )
            }
            // A negative result from the chained command becomes -1; otherwise 0, before the
            // marker exists.
            // A failed previous command makes the whole chain fail
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
