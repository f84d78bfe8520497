package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience

/**
 * Deletes the template set with the id given by [idProvider] on behalf of the command source
 */
fun deleteSetTask(context: CommandContext<Any?>, command: TemplateCommand, idProvider: (CommandContext<Any?>) -> Any?) {
    // The source must be an Audience and the id a String, or a ClassCastException is thrown to the
    // caller.
    command.deleteSet(context.source as Audience, idProvider.invoke(context) as String, false)
}
