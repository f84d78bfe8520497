package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Like EditNearestMarkerOfMapCommand, but also passes the marker set argument to edit. The ID and the following
 * parameter stay null.
 */
class EditNearestMarkerOfSetCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
    private val markerSet: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // This runs outside the try, so an exception from the previous command is not logged here.
        val previousResult = previousCommand?.run(context)
        try {
            // Only the launch is guarded. Exceptions thrown later in the coroutine body never reach
            // the catch below.
            silkCoroutineScope.launch {
                val audience = context.source
                val player = context.source.method_9214()
                val map = map(context)
                // Both argument functions run inside the coroutine, so a missing argument throws
                // there rather than in run.
                val markerSet = markerSet(context)

                markerCommand.edit(audience, player, map, markerSet, null, null, markerCommand.getData(context.source))
            }
            // This returns at once, and the edit's outcome never changes the value.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
