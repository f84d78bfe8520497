/*
 * Brigadier executor that first runs any earlier command in its chain. It then builds a color from
 * four context readers and stores it as the given marker argument for the command source.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import de.bluecolored.bluemap.api.math.Color
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class MarkerColorCommand(
    private val previousCommand: Command<Any>?,
    private val r: (CommandContext<Any>) -> Number,
    private val g: (CommandContext<Any>) -> Number,
    private val b: (CommandContext<Any>) -> Number,
    private val o: (CommandContext<Any>) -> Number,
    private val markerCommand: MarkerCommand,
    private val arg: MarkerArg,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // This runs before the try, so failures in the earlier command propagate without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        try {
            // Red, green and blue are truncated to Int (200.7 becomes 200), while opacity keeps
            // its fraction as a Float.
            val color = Color(r(context).toInt(), g(context).toInt(), b(context).toInt(), o(context).toFloat())
            markerCommand.setMarkerArgument(context.source as Audience, (context.source as class_2168).method_9214(), arg, Box.BoxColor(color), "color $color")
            // Only the earlier result decides the code: a previous -1 gives -1, while a previous 1
            // or no previous command gives 0.
            return when {
                // Error in previous chain -> ERROR
                previousResult != null && previousResult < 0 -> -1
                else -> 0
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
