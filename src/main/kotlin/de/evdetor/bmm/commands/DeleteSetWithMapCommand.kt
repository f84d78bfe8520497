package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Deletes sets selected by map name, with source data, a null id and a null world, without
 * confirmation.
 */
internal class DeleteSetWithMapCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val map: (CommandContext<Any>) -> String,
) : Command<Any> {
    /**
     * The chained command runs first. Its negative result maps to -1, and anything else maps to 0.
     */
    override fun run(context: CommandContext<Any>): Int {
        // Runs synchronously. If it throws, the delete is never launched and the catch below is
        // skipped.
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                // Deletes by map with source data. The id slot is null, and a failing
                // cast or lookup surfaces only in the coroutine.
                markerCommand.deleteSet(
                    context.source as Audience,
                    false,
                    null,
                    map(context),
                    null,
                    markerCommand.getData(context.source as class_2168),
                )
            }

            // A failing chained command keeps its failure in the result
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            // Rethrown after logging so the dispatcher still sees the failure.
            throw exc
        }
    }
}
