/*
 * Works like editMarkerNameAndData, but also resolves a marker set string from the context and
 * passes it to MarkerCommand.edit next to the map string.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun editMarkerNameDataAndSet(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand,
    map: (CommandContext<CommandSourceStack>) -> String,
    markerSetFunction: (CommandContext<CommandSourceStack>) -> String
) {
    val source: Audience = context.source
    val sourceName = context.source.textName
    val mapString = map(context)
    val markerSet = markerSetFunction(context)
    // The marker ID and world key arguments stay null, and the data comes from the sender through
    // getData.
    command.edit(
        source,
        sourceName,
        mapString,
        markerSet,
        null,
        null,
        command.getData(context.source)
    )
}
