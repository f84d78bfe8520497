/*
 * Forwards a marker set creation command to MarkerCommand.createSet, passing the sender as
 * audience, its text name and its world keys.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun createMarkerSet(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand
) {
    val source: Audience = context.source
    val sourceName = context.source.textName
    command.createSet(source, sourceName, null, command.getWorldKeys(context.source), null)
}
