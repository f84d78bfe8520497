/*
 * Runs an optional earlier command, then sets a marker's LISTED argument through MarkerCommand,
 * wrapping the context value in Box.BoxBoolean and passing the text "listing" followed by true or
 * false.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class SetListedCommand(private val previousCommand: Command<Any?>?, private val markerCommand: MarkerCommand, private val value: (CommandContext<Any?>) -> Any?) :
    Command<Any?> {

    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // value is called twice, for the box and for the text; its result must be a Boolean,
            // and a null or other type makes the cast throw.
            markerCommand.setMarkerArgument(context.source as Audience, (context.source as class_2168).method_9214(), MarkerArg.LISTED, Box.BoxBoolean(value(context) as Boolean), "listing ${value(context)}")
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A negative earlier result gives -1; otherwise 0.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
