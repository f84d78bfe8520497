/*
 * Applies one height setting as a link in a chain of marker commands: earlier links run first,
 * then the value is stored as a float through MarkerCommand with a label such as "height 2.5".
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

class HeightCommand(
    private val previousCommand: Command<Any?>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<Any?>, Any?>
) : Command<Any?> {
    @Throws(CommandSyntaxException::class)
    override fun run(context: CommandContext<Any?>): Int {
        // Earlier links run before and outside the try block, so their exceptions pass through
        // without being logged here.
        val previousResult = previousCommand?.run(context)
        try {
                // Execute current command
                markerCommand.setMarkerArgument(
                    context.source as Audience,
                    (context.source as CommandSourceStack).textName,
                    MarkerArg.HEIGHT,
                    Box.BoxFloat((value(context) as Number).toFloat()),
                    "height " + value(context)
                )
                // Only failure carries forward: an earlier -1 gives -1, while null (no earlier
                // link) or any non-negative result gives 0.
                return if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                // This also catches the ClassCastException raised when the source is not both an
                // Audience and a CommandSourceStack.
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
