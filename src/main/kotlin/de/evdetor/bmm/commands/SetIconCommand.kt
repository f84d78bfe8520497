/*
 * Runs an optional earlier command, then sets a marker's ICON argument through MarkerCommand,
 * wrapping the context value in Box.BoxString and passing a text such as "icon URL" followed by
 * the value.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class SetIconCommand(private val previousCommand: Command<Any?>?, private val markerCommand: MarkerCommand, private val value: (CommandContext<Any?>) -> Any?) :
    Command<Any?> {

    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // value is called twice, for the box and for the text; a non-String result makes the
            // cast throw, which is then logged and rethrown.
            markerCommand.setMarkerArgument(context.source as Audience, (context.source as class_2168).method_9214(), MarkerArg.ICON, Box.BoxString(value(context) as String), "icon URL ${value(context)}")
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A negative earlier result gives -1; otherwise 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
