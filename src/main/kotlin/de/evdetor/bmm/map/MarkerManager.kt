/*
 * Keeps the marker sets of each map and the template sets in two concurrent maps. load fills them
 * from JSON files, save and saveTemplate write them back one map or one template at a time, and
 * show mirrors them onto BlueMap. load must run first, because folder is lateinit and every file
 * path is resolved against it. After data changes, show rebuilds one set on one map from scratch
 * through toMarker, and showAll does so for every set of every map. The shown record lets either
 * of them take a set off BlueMap once its data is gone; with blueMapAPI null, no map is touched.
 */
package de.evdetor.bmm.map

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector3d
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.markers.ExtrudeMarker
import de.bluecolored.bluemap.api.markers.LineMarker
import de.bluecolored.bluemap.api.markers.Marker
import de.bluecolored.bluemap.api.markers.MarkerSet
import de.bluecolored.bluemap.api.markers.ObjectMarker
import de.bluecolored.bluemap.api.markers.POIMarker
import de.bluecolored.bluemap.api.markers.ShapeMarker
import de.bluecolored.bluemap.api.math.Color
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.map.data.MarkerData
import de.evdetor.bmm.map.data.MarkerSetData
import de.evdetor.bmm.map.data.TemplateSet
import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.serialization.json.Json
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import kotlin.io.path.deleteIfExists
import kotlin.io.path.listDirectoryEntries
import kotlin.io.path.nameWithoutExtension
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The marker sets of each map and the template sets, saved as JSON files in the config folder (one file per map
 * under maps/, one per template set under templates/) and put on the BlueMap maps while the API is enabled.
 */
object MarkerManager {
    /**
     * While null, show and showAll return at once and getAllMaps falls back to the ids of saved
     * map files.
     */
    var blueMapAPI: BlueMapAPI? = null
    /** Map id to set id to marker set. */
    val blueMapMaps: MutableMap<String, MutableMap<String, MarkerSetData>> = ConcurrentHashMap()
    /**
     * Template id to template set; load keys each one by its file name.
     */
    val templateSets: MutableMap<String, TemplateSet> = ConcurrentHashMap()
    /**
     * Assigned by load; save, saveTemplate, deleteTemplate and files throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var folder: Path
    private val json = Json { prettyPrint = true }
    /** The sets put on each BlueMap map, so a reload can take back what is gone. */
    private val shown = ConcurrentHashMap<String, MutableSet<String>>()

    /**
     * With the API these are the live BlueMap maps, including maps with no saved sets; without it,
     * only maps that have a file.
     */
    fun getAllMaps(): Collection<String> = blueMapAPI?.maps?.map { it.id } ?: blueMapMaps.keys

    /**
     * For one map, its set ids or an empty set; for all maps, the union with duplicate ids
     * dropped.
     */
    fun getAllSetIDs(map: String? = null): Collection<String> =
        if (map != null) blueMapMaps[map]?.keys ?: emptySet() else blueMapMaps.values.flatMap { it.keys }.toSet()

    /**
     * The markers of the set named by "<set id>_<map id>".
     */
    fun getAllMarkers(key: String): Map<String, MarkerData> {
        // Map and set ids may both hold underscores, so the key is not split at an underscore.
        // Instead each known map id is tried as a suffix, and the first one whose remaining prefix
        // names an existing set wins. For "a_b_c" with maps c and b_c, set a_b on c and set a on
        // b_c both fit, and iteration order decides between them.
        val map = blueMapMaps.keys.firstOrNull { key.endsWith("_$it") && getSet(it, key.removeSuffix("_$it")) != null }
        // An empty map, not null, when no map id fits the key.
        return map?.let { getSet(it, key.removeSuffix("_$it"))?.markers } ?: emptyMap()
    }

    fun getSet(mapID: String, setID: String): MarkerSetData? = blueMapMaps[mapID]?.get(setID)

    fun isTemplateSet(setID: String) = templateSets.containsKey(setID)

    fun load(folder: Path) {
        this.folder = folder
        // Clearing before reading lets a reload drop sets and templates whose files were emptied
        // or removed.
        blueMapMaps.clear()
        templateSets.clear()
        // The file name without .json is the map id. The decoded sets are copied into a
        // ConcurrentHashMap so later edits go into a concurrent map; a file that fails to decode
        // throws out of load, leaving only what was read before it.
        files("maps").forEach { blueMapMaps[it.nameWithoutExtension] = ConcurrentHashMap(json.decodeFromString<Map<String, MarkerSetData>>(it.readText())) }
        files("templates").forEach { templateSets[it.nameWithoutExtension] = json.decodeFromString(it.readText()) }
    }

    /**
     * A missing or non-directory folder gives an empty list instead of an exception; only *.json
     * entries are listed.
     */
    private fun files(name: String): List<Path> =
        folder.resolve(name).takeIf { Files.isDirectory(it) }?.listDirectoryEntries("*.json") ?: emptyList()

    fun save(map: String) {
        // Creates the maps folder if needed before writing, and does nothing if it already exists.
        Files.createDirectories(folder.resolve("maps"))
        // A map with no sets is written as an empty JSON object; toMap encodes a snapshot of the
        // concurrent map.
        folder.resolve("maps/$map.json").writeText(json.encodeToString(blueMapMaps[map]?.toMap() ?: emptyMap()))
    }

    fun saveTemplate(id: String) {
        // An unknown id writes nothing.
        val set = templateSets[id] ?: return
        Files.createDirectories(folder.resolve("templates"))
        folder.resolve("templates/$id.json").writeText(json.encodeToString(set))
    }

    fun deleteTemplate(id: String) {
        // Removing the template before calling show makes show find no template, so it takes the
        // set off each listed map, or falls back to a marker set with the same id there.
        val set = templateSets.remove(id) ?: return
        set.maps.forEach { show(it, id) }
        folder.resolve("templates/$id.json").deleteIfExists()
    }

    /**
     * Puts every set on the BlueMap maps and takes back the sets that are gone.
     */
    fun showAll() {
        val api = blueMapAPI ?: return
        api.maps.forEach { map ->
            val ids = shown[map.id].orEmpty() + blueMapMaps[map.id]?.keys.orEmpty() +
                templateSets.values.filter { map.id in it.maps }.map { it.id }
            // toSet makes each id rebuild only once even when several sources name it.
            ids.toSet().forEach { show(map.id, it) }
        }
    }

    /**
     * Puts the set [setID] (a marker set or a template set) on the BlueMap map [mapID] as it is now, or takes it
     * off when it no longer exists there.
     */
    fun show(mapID: String, setID: String) {
        // An unknown map id or a missing API returns without touching BlueMap or shown.
        val map = blueMapAPI?.getMap(mapID)?.orElse(null) ?: return
        // A template counts only on maps it lists, and it wins over a marker set with the same id.
        val template = templateSets[setID]?.takeIf { mapID in it.maps }
        val set = getSet(mapID, setID)
        val attributes = template?.attributes ?: set?.attributes
        // Neither a template nor a set exists here, so the set is taken off BlueMap and forgotten.
        if (attributes == null) {
            map.markerSets.remove(setID)
            shown[mapID]?.remove(setID)
            return
        }
        // Defaults: the set id as label, toggleable, and shown by default.
        val markerSet = MarkerSet(
            attributes.string(MarkerArg.LABEL) ?: setID,
            attributes.value(MarkerArg.TOGGLEABLE) ?: true,
            attributes.value(MarkerArg.DEFAULT_HIDDEN) ?: false,
        )
        markerSet.sorting = attributes.value(MarkerArg.LISTING_POSITION) ?: 0
        if (template != null) {
            // Each placed marker copies its template's data at the placed position; a placement
            // whose template name has no entry is skipped.
            template.playerMarkers.forEach { (id, placed) ->
                template.templateMarker[placed.templateName]?.let { markerSet.markers[id] = toMarker(it, placed.position) }
            }
        } else {
            // set is non-null here, because attributes was non-null while template was null, so
            // attributes came from set.
            set!!.markers.forEach { (id, marker) -> markerSet.markers[id] = toMarker(marker) }
        }
        // Replacing the whole MarkerSet means markers removed from the data vanish instead of
        // lingering.
        map.markerSets[setID] = markerSet
        shown.getOrPut(mapID) { ConcurrentHashMap.newKeySet() } += setID
    }

    /**
     * The BlueMap marker for a marker, at its own position or at [at].
     */
    fun toMarker(marker: MarkerData, at: Vector3d? = null): Marker {
        val a = marker.attributes
        val label = a.string(MarkerArg.LABEL) ?: ""
        // An explicit position wins, then the POSITION property, then the origin.
        val position = at ?: a.value<Vector3d>(MarkerArg.POSITION) ?: Vector3d.ZERO
        val edges = a.value<List<Vector2d>>(MarkerArg.ADD_EDGE) ?: emptyList()
        // The shape height is HEIGHT if set, otherwise the y of the position.
        val y = a.value<Float>(MarkerArg.HEIGHT) ?: position.y.toFloat()
        // Any type not named here, "ellipse" included, becomes a shape built from ellipse points.
        val result = when (marker.type) {
            "poi" -> POIMarker(label, position).apply {
                icon = a.string(MarkerArg.ICON)
                anchor = a.value(MarkerArg.ANCHOR)
            }
            "line" -> LineMarker(label, position, a.value(MarkerArg.ADD_POSITION) ?: emptyList())
            "shape" -> ShapeMarker(label, position, edges, y)
            "extrude" -> ExtrudeMarker(label, position, edges, y, a.value(MarkerArg.MAX_HEIGHT) ?: y)
            else -> ShapeMarker(label, position, ellipse(position, a), y)
        }
        result.detail = a.string(MarkerArg.DETAIL)
        result.isListed = a.value(MarkerArg.LISTED) ?: true
        result.sorting = a.value(MarkerArg.LISTING_POSITION) ?: 0
        // Distances are set only when present, so BlueMap's own defaults stay otherwise.
        a.value<Double>(MarkerArg.MIN_DISTANCE)?.let { result.minDistance = it }
        a.value<Double>(MarkerArg.MAX_DISTANCE)?.let { result.maxDistance = it }
        // The link, tab, depth test, line and fill settings are applied only when the result is an
        // ObjectMarker.
        if (result is ObjectMarker) {
            result.link = a.string(MarkerArg.LINK)
            a.value<Boolean>(MarkerArg.NEW_TAB)?.let { result.newTab = it }
            a.value<Boolean>(MarkerArg.DEPTH_TEST)?.let { result.depthTest = it }
            a.value<Int>(MarkerArg.LINE_WIDTH)?.let { result.lineWidth = it }
            a.value<Color>(MarkerArg.LINE_COLOR)?.let { result.lineColor = it }
            a.value<Color>(MarkerArg.FILL_COLOR)?.let { result.fillColor = it }
        }
        return result
    }

    private fun ellipse(center: Vector3d, a: Map<MarkerArg, Box>): List<Vector2d> {
        // With POINTS unset the point list is empty; with a radius unset every point sits on the
        // centre along that axis.
        val points = a.value<Int>(MarkerArg.POINTS) ?: 0
        val x = a.value<Double>(MarkerArg.X_RADIUS) ?: 0.0
        val z = a.value<Double>(MarkerArg.Z_RADIUS) ?: 0.0
        // Point i sits at angle 2πi/points, and world z goes into the Vector2d's y. With centre
        // (10, 64, 20), x radius 4, z radius 2 and 4 points, this gives (14, 20), (10, 22), (6,
        // 20) and (10, 18).
        return (0 until points).map { Vector2d(center.x + x * cos(2 * PI * it / points), center.z + z * sin(2 * PI * it / points)) }
    }
}

/**
 * Null when the property is missing or is not a string box.
 */
fun Map<MarkerArg, Box>.string(arg: MarkerArg): String? = (get(arg) as? Box.BoxString)?.value

/**
 * The unboxed value of a property, or null when it is not set or of another type.
 */
inline fun <reified T> Map<MarkerArg, Box>.value(arg: MarkerArg): T? = when (val box = get(arg)) {
    is Box.BoxInt -> box.value
    is Box.BoxFloat -> box.value
    is Box.BoxDouble -> box.value
    is Box.BoxBoolean -> box.value
    is Box.BoxString -> box.value
    is Box.BoxColor -> box.value
    is Box.BoxVector3d -> box.value
    is Box.BoxVector2i -> box.value
    is Box.BoxVector2dList -> box.value
    is Box.BoxVector3dList -> box.value
    // The unboxed value goes through as? T with no number conversion, so a HEIGHT stored as a
    // Double read as value<Float> gives null.
    null -> null
} as? T
