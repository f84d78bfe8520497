/*
 * Applies one x-radius setting as a link in a chain of marker commands, widening the value to a
 * double and storing it under X_RADIUS with an "x radius" label. Any earlier link runs first; a
 * negative result from it is passed on as -1.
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

class XRadiusCommand(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<Any?>, Any?>
) : Command<Any?> {
    @Throws(CommandSyntaxException::class)
    override fun run(context: CommandContext<Any?>): Int {
        // An earlier link runs outside the try, so exceptions from it are not logged by this
        // class.
        val previousResult = previousCommand?.run(context)
        try {
                // Execute current command
                markerCommand.setMarkerArgument(
                    context.source as Audience,
                    (context.source as CommandSourceStack).textName,
                    MarkerArg.X_RADIUS,
                    Box.BoxDouble((value(context) as Number).toDouble()),
                    "x radius " + value(context)
                )
                // -1 only when an earlier link returned a negative value; otherwise 0.
                return if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // Logged and rethrown, so the failure still reaches the command dispatcher.
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
