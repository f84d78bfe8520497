/*
 * Sends the command.template.help-marker message, built through msg with the shared locale, to the
 * command source.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import net.minecraft.class_2168

suspend fun helpMarkerCoroutine(
    context: CommandContext<class_2168>
) {
    context.source.sendMessage(msg(locale, "command.template.help-marker"))
}
