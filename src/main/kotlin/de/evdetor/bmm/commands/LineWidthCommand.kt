/*
 * Applies one line-width setting as a link in a chain of marker commands, storing an integer
 * through MarkerCommand under LINE_WIDTH with a "line width N" label. The value function is called
 * twice, once for the box and once for the label.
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

class LineWidthCommand(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<Any?>, Any?>
) : Command<Any?> {
    @Throws(CommandSyntaxException::class)
    override fun run(context: CommandContext<Any?>): Int {
        // An earlier link runs first and outside the try, so a failure there skips this step and
        // is not logged here.
        val previousResult = previousCommand?.run(context)
        try {
                // Execute current command
                markerCommand.setMarkerArgument(
                    context.source as Audience,
                    (context.source as CommandSourceStack).textName,
                    MarkerArg.LINE_WIDTH,
                    Box.BoxInt((value(context) as Number).toInt()),
                    "line width " + value(context)
                )
                // A negative earlier result turns into -1; any other earlier result, or none,
                // yields 0, so a failure spreads down the chain.
                return if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // Logs the full stack trace and rethrows, so the caller still sees the original
                // exception.
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
