/*
 * Runs an optional preceding command, then calls command.edit with only the map and marker set
 * read from the context, leaving the marker id null. The readers and command.getData run inside a
 * coroutine on silkCoroutineScope, so the edit need not finish before run returns. The edit is
 * launched whatever the preceding command returned.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditNearestMarkerInSetCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<*>) -> String,
    private val markerSet: (CommandContext<*>) -> String
) : Command<class_2168> {

    override fun run(it: CommandContext<class_2168>): Int {
        // Runs synchronously first, and any exception it throws escapes before the coroutine is
        // launched.
        val previousResult = previousCommand?.run(it)

        try {
            silkCoroutineScope.launch {
                val audience = it.source as Audience
                val textName = it.source.method_9214()
                val mapValue = map(it)
                val markerSetValue = markerSet(it)

                command.edit(
                    audience,
                    textName,
                    mapValue,
                    markerSetValue,
                    null,
                    null,
                    command.getData(it.source)
                )
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }

        // A failed previous command is reported as -1, anything else as 0
        return if (previousResult != null && previousResult < 0) {
            -1
        } else {
            // Example: a previous result of 2 or none gives 0, while -1 gives -1.
            0
        }
    }
}
