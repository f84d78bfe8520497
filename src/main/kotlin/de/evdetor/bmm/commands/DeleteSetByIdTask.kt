package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

internal class DeleteSetByIdTask(
    private val context: CommandContext<Any>,
    private val marker: MarkerCommand,
    private val idOf: (CommandContext<Any>) -> String,
    private val nameOf: (CommandContext<Any>) -> String,
) {
    /**
     * Runs synchronously on the caller's thread. Both the id and the name lookups are passed, and
     * the cast fails if the source lacks Audience or class_2168.
     */
    fun run() {
        marker.deleteSet(
            context.source as Audience,
            false,
            idOf(context),
            nameOf(context),
            null,
            marker.getData(context.source as class_2168),
        )
    }
}
