/*
 * Runs the optional previous command, then edits asynchronously with only the map taken from the
 * context. The result returned comes from the previous command alone.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditNearestMarkerOfMapCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<class_2168>) -> String,
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val audience = context.source
                val player = context.source.method_9214()
                val map = map(context)

                // Arguments three to six are map, null, null, null, so the edit gets no marker set
                // or ID.
                markerCommand.edit(audience, player, map, null, null, null, markerCommand.getData(context.source))
            }
            // For example, a previous result of -5 gives -1, and no previous command gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
