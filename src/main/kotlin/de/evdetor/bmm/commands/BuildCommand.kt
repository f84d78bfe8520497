/*
 * Runs an optional earlier command, then calls MarkerCommand.build with the command source as an
 * Audience, its method_9214() value and the method_5667() value of the player.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class BuildCommand(private val previousCommand: Command<Any?>?, private val markerCommand: MarkerCommand) : Command<Any?> {

    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The source must be both a class_2168 and an Audience, or a cast throws;
            // method_44023() may return null, in which case build gets null as its last argument.
            val player = (context.source as class_2168).method_44023()
            markerCommand.build(context.source as Audience, (context.source as class_2168).method_9214(), player?.method_5667())
        } catch (exc: Throwable) {
            // Any failure is logged with its stack trace and then rethrown to the caller.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A negative result from the earlier command yields -1; otherwise 0, also when no earlier
        // command exists.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
