/*
 * Calls deleteSet at once on the calling thread, with the map string resolved from the context and
 * the source's data, and returns nothing.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168

class DeleteSetOnMapTask(private val command: MarkerCommand, private val map: (CommandContext<class_2168>) -> String) {
    fun run(context: CommandContext<class_2168>) {
        val audience = context.source
        val map = map(context)
        command.deleteSet(audience, false, null, map, null, command.getData(context.source))
    }
}
