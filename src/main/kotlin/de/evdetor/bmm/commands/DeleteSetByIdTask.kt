package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

/**
 * Each run call reads id and map again from the same context, so repeated runs issue repeated
 * deletes.
 */
internal class DeleteSetByIdTask(
    private val context: CommandContext<Any>,
    private val markerCommand: MarkerCommand,
    private val id: (CommandContext<Any>) -> String,
    private val map: (CommandContext<Any>) -> String,
) {
    /**
     * Runs synchronously on the caller's thread. Both the id and the map lookups are passed, and
     * the cast fails if the source lacks Audience or class_2168.
     */
    fun run() {
        // Positional order is sender, confirm, id, map, world, data, as in the named call of
        // DeleteSetByIdCommand.
        markerCommand.deleteSet(
            context.source as Audience,
            false,
            id(context),
            map(context),
            null,
            markerCommand.getData(context.source as class_2168),
        )
    }
}
