package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import kotlinx.coroutines.launch

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class CreateMarkerCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val typeReader: (CommandContext<Any>) -> String,
    private val mapReader: (CommandContext<Any>) -> String,
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The previous command runs first and synchronously, and only its code decides this
        // command's result.
        val code = previousCommand?.run(context)
        try {
            // launch returns at once, so this catch only sees launch failures, not errors thrown
            // by create.
            silkCoroutineScope.launch {
                val player = context.source as Audience
                val playerName = (context.source as class_2168).method_9214()
                val type = typeReader(context)
                val map = mapReader(context)
                // No marker set here, so both inputs stay null.
                command.create(
                    player = player,
                    playerName = playerName,
                    type = type,
                    map = map,
                    input = null,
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
