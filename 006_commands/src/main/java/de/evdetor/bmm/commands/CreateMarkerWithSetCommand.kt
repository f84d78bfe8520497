package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateMarkerWithSetCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val typeReader: (CommandContext<Any>) -> String,
    private val mapReader: (CommandContext<Any>) -> String,
    private val markerSetReader: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // Runs synchronously before the coroutine, and the result below depends only on this code.
        val code = previousCommand?.run(context)
        try {
            // Errors inside this coroutine don't reach the catch below, which only covers starting
            // it.
            silkCoroutineScope.launch {
                val player = context.source as Audience
                val playerName = (context.source as class_2168).method_9214()
                // All arguments are read inside the coroutine, possibly after run has returned.
                val type = typeReader(context)
                val map = mapReader(context)
                // The marker set name is passed as input, and input2 stays null.
                val markerSet = markerSetReader(context)
                command.create(
                    player = player,
                    playerName = playerName,
                    type = type,
                    map = map,
                    input = markerSet,
                    input2 = null,
                    data = command.getData(context.source as class_2168))
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // A failed previous command makes the whole chain fail
        return if (code != null && code < 0) -1 else 0
    }
}
