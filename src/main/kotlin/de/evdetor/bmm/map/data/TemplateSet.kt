package de.evdetor.bmm.map.data

import com.flowpowered.math.vector.Vector3d
import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.serialization.Serializable

/**
 * A template set: shown as the marker set [id] on each of its maps, with the markers players placed from its
 * marker templates. Its own command is /[id]; with [needsPermission] that command needs the permission node
 * bmarker.template.[id].
 */
@Serializable
class TemplateSet(
    val id: String,
    val needsPermission: Boolean = false,
    val maps: MutableList<String> = mutableListOf(),
    val attributes: MutableMap<MarkerArg, Box> = mutableMapOf(),
    val templateMarker: MutableMap<String, MarkerData> = mutableMapOf(),
    val playerMarkers: MutableMap<String, PlayerMarker> = mutableMapOf(),
    var maxMarkerPerPlayer: Int = 0,
)

/**
 * A marker a player placed from the marker template [templateName].
 */
@Serializable
data class PlayerMarker(
    val playerName: String,
    val templateName: String,
    @Serializable(Vector3dSerializer::class) val position: Vector3d,
)
