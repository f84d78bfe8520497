/*
 * Resolves the map, marker set and marker ID strings with caller-supplied functions and passes
 * them to MarkerCommand.edit, along with the sender, its text name and its data.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun editMarkerNameDataSetAndId(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand,
    map: (CommandContext<CommandSourceStack>) -> String,
    markerSetFunction: (CommandContext<CommandSourceStack>) -> String,
    markerIDFunction: (CommandContext<CommandSourceStack>) -> String
) {
    val source: Audience = context.source
    val sourceName = context.source.textName
    val mapString = map(context)
    val markerSet = markerSetFunction(context)
    val markerID = markerIDFunction(context)
    // Only the world key argument is null, so this call fills in more edit arguments than any of
    // the other edit commands.
    command.edit(
        source,
        sourceName,
        mapString,
        markerSet,
        markerID,
        null,
        command.getData(context.source)
    )
}
