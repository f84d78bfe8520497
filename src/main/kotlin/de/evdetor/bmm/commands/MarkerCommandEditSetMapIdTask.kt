/*
 * Binds one context so that run sends its map, id, data and method_9214 value to
 * MarkerCommand.editSet directly, with no coroutine or error handling, which leaves the choice of
 * thread to the caller.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

internal class MarkerCommandEditSetMapIdTask(
    private val context: CommandContext<Any?>,
    private val command: MarkerCommand,
    private val map: (CommandContext<Any?>) -> String,
    private val id: (CommandContext<Any?>) -> String
) {
    fun run() {
        command.editSet(
            audience = context.source as Audience,
            setID = (context.source as class_2168).method_9214(),
            map = map(context),
            id = id(context),
            worldKeys = null,
            data = command.getData(context.source as class_2168),
        )

    }

}
