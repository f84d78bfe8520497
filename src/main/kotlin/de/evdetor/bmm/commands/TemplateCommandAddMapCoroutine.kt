/*
 * Adds a map, read from the command context by the supplied function, to the named template entry
 * of the command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandSourceStack

class TemplateCommandAddMapCoroutine(
    private val context: CommandContext<CommandSourceStack>,
    private val command: TemplateCommand,
    private val name: String,
    private val map: (CommandContext<CommandSourceStack>) -> String
) {
    fun run() {
        // A missing name does nothing.
        command.templateCommands[name]?.let { it.addMap(context.source, it.templateSet, map(context)) }
    }
}
