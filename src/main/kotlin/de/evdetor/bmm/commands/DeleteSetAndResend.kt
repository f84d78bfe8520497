package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience

/**
 * Function to delete a set and resend the commands if it was deleted
 */
fun deleteSetAndResend(context: CommandContext<*>, command: TemplateCommand, id: (context: CommandContext<*>) -> String, confirm: (context: CommandContext<*>) -> Boolean) {
    val source = context.source as Audience
    // With confirm false, deleteSet can return false without deleting anything, so the result
    // decides whether to resend.
    val result = command.deleteSet(source, id(context), confirm(context))
    // Unregistering removes the set's command, so clients stop offering it.
    if (result) command.templateCommands.remove(id(context))?.unregister()
}
