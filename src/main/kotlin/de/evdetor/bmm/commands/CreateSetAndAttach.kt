package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience

/**
 * Function to create a set and attach it if it was created
 */
fun createSetAndAttach(context: CommandContext<*>, command: TemplateCommand, setId: (context: CommandContext<*>) -> String, needsPermission: (context: CommandContext<*>) -> Boolean) {
    // The command source must be an Audience, otherwise this cast throws a ClassCastException
    // before any set is created.
    val source = context.source as Audience
    val set = command.createNewSet(source, setId(context), needsPermission(context))
    // Attach only runs when a set came back, and setId is evaluated again here, so it should give
    // the same id on each call.
    if (set != null) command.templateCommands[setId(context)] = TemplateCommand.TemplateCommandImplementation(set)
}
