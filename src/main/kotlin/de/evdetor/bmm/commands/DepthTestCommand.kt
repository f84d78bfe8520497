/*
 * Runs an optional earlier command in the chain, then stores the Boolean from the value function
 * as the DEPTH_TEST marker argument through MarkerCommand, with a readable label built from that
 * value. The source's method_9214 result is passed along as the name.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.minecraft.class_2168

class DepthTestCommand(
    private val previousCommand: Command<class_2168>?,
    private val markerCommand: MarkerCommand,
    private val value: Function1<CommandContext<class_2168>, Boolean>
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // Runs before the try block, so exceptions thrown here skip the logging below.
        val previousResult = previousCommand?.run(context)
        try {
            val audience = context.source
            val name = context.source.method_9214()
            markerCommand.setMarkerArgument(
                audience,
                name,
                MarkerArg.DEPTH_TEST,
                Box.BoxBoolean(value(context)),
                "depth test ${value(context)}"
            )
            // Any negative earlier result becomes -1; a null or non-negative one gives 0.
            if (previousResult != null && previousResult < 0) return -1
            return 0
        } catch (exc: Throwable) {
            // Log the full stack trace before passing the error on
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
