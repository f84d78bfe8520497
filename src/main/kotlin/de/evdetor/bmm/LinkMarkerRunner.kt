package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class LinkMarkerRunner(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val value: (CommandContext<Any>) -> Any
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs first; a negative result from it is passed on
        val previousResult =  previousCommand?.run(context)
        // value(context) runs twice, once to store and once for the message.
        return try {
            markerCommand.setMarkerArgument(
                sender = context.source as Audience,
                world = (context.source as class_2168).method_9214(),
                property = MarkerArg.LINK,
                value = value(context),
                text = "link ${value(context)}"
            )
            // Any negative earlier result becomes -1; a positive or null one gives 0.
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            // Rethrown after logging, so the caller still sees the failure.
            throw exc
        }
    }
}
