/*
 * Applies one ellipse point count as a link in a chain of marker commands, storing it as an
 * integer under POINTS with an "ellipse points N" label. Any earlier link runs first, and its
 * result decides whether this link reports failure.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

class PointsCommand(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<Any?>, Any?>
) : Command<Any?> {
    @Throws(CommandSyntaxException::class)
    override fun run(context: CommandContext<Any?>): Int {
        // This runs before the try, so this class does not log exceptions from earlier links.
        val previousResult = previousCommand?.run(context)
        try {
                // Execute current command
                markerCommand.setMarkerArgument(
                    context.source as Audience,
                    (context.source as CommandSourceStack).textName,
                    MarkerArg.POINTS,
                    Box.BoxInt((value(context) as Number).toInt()),
                    "ellipse points " + value(context)
                )
                // Earlier -1 gives -1; null or a non-negative earlier result gives 0.
                return if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // This logs the error, including cast failures on the source, then rethrows it
                // unchanged.
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
