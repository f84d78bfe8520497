/*
 * Builds tab-completion suggestions of marker ids for one marker set, each shown with the marker's
 * label as its tooltip. It reads the map and set ids from arguments already parsed in the command,
 * looks up the set through MarkerManager, drops markers the sender may not see, and hands the id
 * and label pairs to the Silk builder.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.utils.enums.MarkerArg

import me.lucko.fabric.api.permissions.v0.Permissions

import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.core.text.LiteralTextBuilder

/**
 * Suggest the marker ids in the given set that the current user may see
 * (own markers, or all of them with the markers permission)
 */
fun suggestMarkerIDs(
    builder: ArgumentCommandBuilder<*, *>,
    suggestionsBuilder: SuggestionsBuilder,
    context: CommandContext<CommandSourceStack>,
    mapIDArgument: String,
    setIDArgument: String,
): Suggestions {
    // Both ids come from earlier arguments, so the map and set arguments must come before the
    // marker argument in the command.
    val mapID = context.getArgument(mapIDArgument, String::class.java)
    val setID = context.getArgument(setIDArgument, String::class.java)
    val player = context.source.player
    // A source without a player, such as the console, has a null uuid, so without the permission
    // it only sees markers whose owner is also null.
    val uuid = player?.uuid
    // Permission level 2 is the fallback requirement.
    val canSeeOthers = Permissions.require("bmarker.command.markers", 2).test(context.source)

    val markers = MarkerManager.getSet(mapID, setID)?.markers
    // An unknown map or set leaves this list null.
    val markerSuggestions = markers?.mapNotNull {
        if (!(it.value.owner == uuid || canSeeOthers)) return@mapNotNull null
        // The tooltip is the marker's label, or "Unknown" when the marker has no label attribute.
        it.key to LiteralTextBuilder(
            it.value.attributes[MarkerArg.LABEL]?.string ?: "Unknown",
            true
        ).build()
    }
    builder.applyIterableWithTooltips(suggestionsBuilder, markerSuggestions)
    return suggestionsBuilder.build()
}
