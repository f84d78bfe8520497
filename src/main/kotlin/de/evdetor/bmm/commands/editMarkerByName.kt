/*
 * Forwards a marker edit to MarkerCommand.edit with only the sender, its text name and its world
 * keys set; every other argument stays null.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun editMarkerByName(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand
) {
    val source: Audience = context.source
    val sourceName = context.source.textName
    command.edit(source, sourceName, null, null, null, command.getWorldKeys(context.source), null)
}
