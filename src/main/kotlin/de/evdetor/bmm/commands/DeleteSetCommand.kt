/*
 * Runs an optional earlier command, then launches a coroutine that calls MarkerCommand.deleteSet
 * with only the extracted map name, confirm false and no id or world. The status code is returned
 * before the coroutine runs, so it reflects only the earlier command.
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
class DeleteSetCommand(
    private val previousCommand: Command<Any>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any>) -> Any
) : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        // The earlier command runs synchronously and outside the try block, so its exceptions skip
        // the logging below.
        val previousResult = previousCommand?.run(it)
        try {
            silkCoroutineScope.launch{
                val audience = it.source as Audience
                command.deleteSet(
                    sender = audience,
                    confirm = false,
                    map = map(it) as String,
                    id = null,
                    world = null,
                    data = command.getData(it.source as class_2168)
                )
            }
            // An earlier result of -3 gives -1, while 5 or null gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
