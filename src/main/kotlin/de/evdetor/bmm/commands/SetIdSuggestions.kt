/*
 * Builds tab-completion suggestions of marker set ids for one map, each shown with a tooltip that
 * names the map and the set label. The map id comes from an override or from an earlier command
 * argument. The sets are read from MarkerManager's map table, and template sets and sets the
 * sender may not see are dropped. The remaining pairs go to the Silk builder.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.utils.enums.MarkerArg

import kotlin.jvm.optionals.getOrNull

import me.lucko.fabric.api.permissions.v0.Permissions

import net.minecraft.commands.CommandSourceStack
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.core.text.LiteralTextBuilder

/**
 * Suggest the set ids in the given map that the current user may see
 * (own sets, or all of them with the sets permission). Template sets are skipped.
 */
fun suggestSetIDs(
    builder: ArgumentCommandBuilder<*, *>,
    suggestionsBuilder: SuggestionsBuilder,
    context: CommandContext<CommandSourceStack>,
    mapIDOverride: String?,
    mapIDArgument: String,
): Suggestions {
    val api = MarkerManager.blueMapAPI
    // A non-null override is used instead of reading the map argument.
    val mapID = mapIDOverride ?: context.getArgument(mapIDArgument, String::class.java)
    val sets = MarkerManager.blueMapMaps[mapID]
    val player = context.source.player
    val uuid = player?.uuid
    // Seeing other players' sets needs permission level 3 as the fallback, one level above the
    // marker suggestions.
    val canSeeOthers = Permissions.require("bmarker.command.sets", 3).test(context.source)

    val setSuggestions = sets?.mapNotNull {
        if (it.value.owner != uuid && !canSeeOthers) return@mapNotNull null
        // Template sets are dropped even for senders who hold the permission.
        if (MarkerManager.isTemplateSet(it.key)) return@mapNotNull null
        // The map name falls back to "Unknown" when the BlueMap API is not available or has no map
        // with this id.
        val mapName = api?.getMap(mapID)?.getOrNull()?.name ?: "Unknown"
        it.key to LiteralTextBuilder(
            "Map: $mapName, Set: ${it.value.attributes[MarkerArg.LABEL]?.string ?: "Unknown"}",
            true
        ).build()
    }
    builder.applyIterableWithTooltips(suggestionsBuilder, setSuggestions)
    return suggestionsBuilder.build()
}
