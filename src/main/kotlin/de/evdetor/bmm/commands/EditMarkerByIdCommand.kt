/*
 * Runs the optional previous command first, then launches a coroutine on silkCoroutineScope that
 * reads the map, marker set and marker ID through the supplied getters and passes them to
 * markerCommand.edit. run returns before the coroutine finishes, so its result depends only on the
 * previous command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Adds the marker ID to what EditNearestMarkerOfSetCommand passes, so only the sixth edit
 * parameter remains null.
 */
class EditMarkerByIdCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
    private val markerSet: (CommandContext<class_2168>) -> String,
    private val markerID: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // This call sits outside the try, so an exception it throws propagates without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val audience = context.source
                val player = context.source.method_9214()
                val map = map(context)
                val markerSet = markerSet(context)
                val markerID = markerID(context)

                markerCommand.edit(audience, player, map, markerSet, markerID, null, markerCommand.getData(context.source))
            }
            // A negative previous result gives -1. A null or non-negative result gives 0, so 3
            // also gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // The exception is rethrown after logging, so callers still receive it.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
