/*
 * Runs an optional earlier command, then launches a coroutine that calls MarkerCommand.deleteSet
 * with confirm, map and id taken from the three extractor functions applied to the context. The
 * returned status depends only on the earlier command, not on the deletion's outcome.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

/**
 * Defines the executor of the delete set commands.
 */
class DeleteSetConfirmCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val confirm: (CommandContext<Any>) -> Any,
    private val map: (CommandContext<Any>) -> Any,
    private val id: (CommandContext<Any>) -> Any
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(it)
        try {
            // The context is read inside the coroutine, so the casts to Audience, Boolean, String
            // and class_2168 fail there, not in this try block, which only catches failures from
            // launching.
            silkCoroutineScope.launch{
                val audience = it.source as Audience
                command.deleteSet(
                    sender = audience,
                    confirm = confirm(it) as Boolean,
                    map = map(it) as String,
                    id = id(it) as String,
                    world = null,
                    data = command.getData(it.source as class_2168)
                )
            }
            // An earlier result of -2 yields -1, while 0, 7 or no earlier command yields 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
