/*
 * Drops the most recently added edge from the caller's ADD_EDGE marker argument and stores the
 * shortened list back, reporting "removed last edge".
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

class SetupRemoveLastEdgeTask(
    private val context: CommandContext<Any>,
    private val command: MarkerCommand
) {
    fun execute() {
        // A missing value, or one that is not a BoxVector2dList, falls back to a new empty list.
        val edges = command.getMarkerArgument(context.source as Audience, (context.source as CommandSourceStack).textName, MarkerArg.ADD_EDGE) as? Box.BoxVector2dList ?: Box.BoxVector2dList(mutableListOf())
        // An empty list is left as is instead of throwing: edges [a, b] become [a], and [] stays
        // [].
        edges.value.removeLastOrNull()
        // Written back in every case, including the fallback list.
        command.setMarkerArgument(context.source as Audience, (context.source as CommandSourceStack).textName, MarkerArg.ADD_EDGE, edges, "removed last edge")
    }
}
