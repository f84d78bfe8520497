/*
 * Brigadier command that first runs an optional preceding command, then calls
 * markerCommand.confirmDelete with the source as an Audience and the set id and map name read
 * through the given getters. Any error is logged with its stack trace and then rethrown.
 */
package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.kyori.adventure.audience.Audience

class ConfirmDeleteCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand, private val setId: (CommandContext<*>) -> Any?, private val map: (CommandContext<*>) -> Any?) :
        Command<Any> {
    override fun run(context: CommandContext<Any?>): Int {
        // If the preceding command throws, confirmDelete is skipped.
        val previousResult = previousCommand?.run(context)
        try {
            // A source that is not an Audience, or a getter result that is not a String, makes a
            // cast throw.
            markerCommand.confirmDelete(context.source as Audience, setId(context) as String, map(context) as String)
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A failing chained command propagates its failure code
        return if (previousResult is Int && previousResult < 0) -1 else 0
    }
}
