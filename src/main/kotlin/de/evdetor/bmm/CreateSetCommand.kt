package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

/**
 * Runs an optional preceding command, then starts set creation for the source's player.
 */
class CreateSetCommand(private val previousCommand: Command<Any>?, private val markerCommand: MarkerCommand) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs first, so its effects remain even if creating the set throws.
        val previousResult = previousCommand?.run(context)
        try {
            // The source must be both an Audience and a class_2168, otherwise the casts throw.
            // The source must be both an Audience and a class_2168. Otherwise the cast throws, and
            // the error is logged and rethrown.
            markerCommand.createSet(context.source as Audience, (context.source as class_2168).method_9214())
            // A negative previous result yields -1, anything else yields 0.
            // A failing chained command propagates its failure code
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logs then rethrows, so the failure is recorded and still reaches the dispatcher.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
