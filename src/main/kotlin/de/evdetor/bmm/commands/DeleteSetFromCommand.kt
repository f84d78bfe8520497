/*
 * Casts the command source to an Audience and passes the context's set ID to
 * TemplateCommand.deleteSet.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience

/**
 * Function to delete a set without confirmation
 */
fun deleteSetFromCommand(context: CommandContext<*>, command: TemplateCommand, id: (context: CommandContext<*>) -> String) {
    val source = context.source as Audience
    // Unlike deleteSetAndResend, the result is ignored and no command is unregistered.
    command.deleteSet(source, id(context), false)
}
