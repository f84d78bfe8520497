/*
 * Forwards a marker edit to MarkerCommand.edit with the sender, its text name, a map string
 * resolved from the context and the sender's data.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

internal fun editMarkerNameAndData(
    context: CommandContext<CommandSourceStack>,
    command: MarkerCommand,
    map: (CommandContext<CommandSourceStack>) -> String
) {
    val source: Audience = context.source
    val sourceName = context.source.textName
    val mapString = map(context)
    // Unlike editMarkerByName, the world keys are left null here.
    command.edit(
        source,
        sourceName,
        mapString,
        null,
        null,
        null,
        command.getData(context.source)
    )
}
