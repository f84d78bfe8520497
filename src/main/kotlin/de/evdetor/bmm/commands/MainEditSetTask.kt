/*
 * Forwards an edit-set request to the marker command, reading the map and id from the command
 * context through the two injected functions.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

class MainEditSetTask(
    private val context: CommandContext<Any>,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any>) -> String,
    private val id: (CommandContext<Any>) -> String
) {
    fun execute() {
        // The source is cast to both Audience and CommandSourceStack, so a source that is not both
        // throws ClassCastException.
        command.editSet(
            context.source as Audience,
            (context.source as CommandSourceStack).textName,
            map(context),
            id(context),
            null,
            command.getData(context.source as CommandSourceStack)
        )
    }
}
