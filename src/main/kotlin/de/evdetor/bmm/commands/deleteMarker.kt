/*
 * Reads the map, marker set and marker ID strings out of the command context through
 * caller-supplied functions and passes them, together with the sender's data, to
 * MarkerCommand.delete.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun deleteMarker(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand,
    map: (CommandContext<CommandSourceStack>) -> String,
    markerSet: (CommandContext<CommandSourceStack>) -> String,
    markerID: (CommandContext<CommandSourceStack>) -> String
) {
    val source: Audience = context.source
    val mapString = map(context)
    val markerSetString = markerSet(context)
    val markerIDString = markerID(context)
    // Each resolver runs exactly once, in the order map, set, ID, before delete is called.
    command.delete(source, mapString, markerSetString, markerIDString, null, command.getData(context.source))
}
