/*
 * Launches MarkerCommand.editSet to replace only a set's world keys, which getWorldKeys reads from
 * the command source, and passes null for map, id and data. The set id comes from method_9214 of
 * the source, as in EditSetWithMapCommand.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

internal class EditSetWithWorldKeysCommand(
    private val previousCommand: Command<Any?>?,
    private val command: MarkerCommand,
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            silkCoroutineScope.launch {
                command.editSet(
                    audience = context.source as Audience,
                    setID = (context.source as class_2168).method_9214(),
                    map = null,
                    id = null,
                    worldKeys = command.getWorldKeys(context.source as class_2168),
                    data = null
                )
            }
            // A negative earlier result, such as -2, becomes -1. Any other result gives 0, even if
            // the launched edit later fails.
            return if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
