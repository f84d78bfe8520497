/*
 * Runs the optional earlier command, then launches a call on silk's coroutine scope that stores
 * the listing position from value as a boxed Int marker argument, passing isSet through to
 * setMarkerArgument. The returned code reflects only the earlier command, because the store may
 * still be pending when run returns.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class ListingPositionCommand(
    private val previousCommand: Command<class_2168>?,
    private val command: MarkerCommand,
    private val value: (CommandContext<class_2168>) -> Number,
    private val isSet: Boolean,
) :
    Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                val source = context.source
                // toInt drops any fraction toward zero, so 3.7 becomes 3 and the label reads
                // "listing position 3".
                val position = value(context).toInt()
                command.setMarkerArgument(
                    source,
                    context.source.method_9214(),
                    MarkerArg.LISTING_POSITION,
                    Box.BoxInt(position),
                    "listing position $position",
                    isSet = isSet,
                )
            }
            // A failed previous command keeps the chain failed
            return if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Exceptions from inside the coroutine never reach this logger.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
