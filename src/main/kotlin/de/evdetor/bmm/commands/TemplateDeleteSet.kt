/*
 * Resolves a template set id from the command context through idProvider and hands it, with the
 * source, to deleteSet.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168

fun deleteTemplateSet(
    command: TemplateCommand,
    context: CommandContext<class_2168>,
    idProvider: (CommandContext<class_2168>) -> String
) {
    command.deleteSet(
        context.source,
        idProvider(context),
        false
    )
}
