/*
 * Runs an optional earlier command, then hands the source, confirm flag, set id and map, each read
 * from the context by its own function, to markerCommand.deleteSet. A negative earlier result
 * becomes -1, anything else 0.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience

class DeleteSetCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val confirm: (CommandContext<Any>) -> Boolean,
    private val setId: (CommandContext<Any>) -> String,
    private val map: (CommandContext<Any>) -> String
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        return try {
            // The four functions run in argument order; any failure in them, or a source that is
            // not an Audience, is logged below.
            markerCommand.deleteSet(context.source as Audience, confirm(context), setId(context), map(context))
            if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Rethrown after logging so the failure is not swallowed.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
