package de.evdetor.bmm

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class CreateSetCommand(private val previousCommand: Command<Any>?, private val command: MarkerCommand) : Command<Any> {
    override fun run(it: CommandContext<Any?>): Int {
        // The chained command runs first, so its effects remain even if creating the set throws.
        val previousResult = previousCommand?.run(it)
        try {
            val source = it.source
            // The source must be both an Audience and a class_2168. Otherwise the cast throws, and
            // the error is logged and rethrown.
            command.createSet(source as Audience, (source as class_2168).method_9214())
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A failing chained command propagates its failure code
        return if (previousResult is Int && previousResult < 0) -1 else 0
    }
}
