/*
 * Applies one z-radius setting as a link in a chain of marker commands, storing a double under
 * Z_RADIUS with a "z radius" label. The earlier link runs first, and only its negative result
 * changes what this link returns.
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

class ZRadiusCommand(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<Any?>, Any?>
) : Command<Any?> {
    @Throws(CommandSyntaxException::class)
    override fun run(context: CommandContext<Any?>): Int {
        // Runs outside the try, so an exception from an earlier link skips this step unlogged.
        val previousResult = previousCommand?.run(context)
        try {
                // Execute current command
                markerCommand.setMarkerArgument(
                    context.source as Audience,
                    (context.source as CommandSourceStack).textName,
                    MarkerArg.Z_RADIUS,
                    Box.BoxDouble((value(context) as Number).toDouble()),
                    "z radius " + value(context)
                )
                // With no earlier link or a non-negative result this returns 0; an earlier -1 is
                // kept as -1.
                return if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // This also covers a source that cannot be cast to Audience or CommandSourceStack;
                // the error is logged, then rethrown.
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
