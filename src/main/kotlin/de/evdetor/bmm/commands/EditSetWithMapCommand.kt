/*
 * Launches MarkerCommand.editSet to change a set's map, taking the set id from method_9214 of the
 * command source and passing null for id and world keys. An optional earlier command runs first,
 * and only the sign of its result decides the returned code.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

internal class EditSetWithMapCommand(
    private val previousCommand: Command<Any?>?,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any?>) -> String
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // The edit may run after run has already returned 0 or -1, and exceptions thrown
            // inside it are not seen by this try.
            silkCoroutineScope.launch {
                command.editSet(
                    audience = context.source as Audience,
                    setID = (context.source as class_2168).method_9214(),
                    map = map(context),
                    id = null,
                    worldKeys = null,
                    data = command.getData(context.source as class_2168)
                )
            }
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
