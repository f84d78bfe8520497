package de.evdetor.bmm.commands

import com.flowpowered.math.vector.Vector3d
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.map.data.TemplateSet
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.enums.MarkerArg.*
import java.util.UUID

/**
 * A marker or marker set ([type] "set") a player is building or editing, for the maps [maps]; a marker template
 * of [template] has no map.
 */
class MarkerBuilder(
    val type: String,
    val maps: List<String>,
    val owner: UUID?,
    val attributes: MutableMap<MarkerArg, Box> = mutableMapOf(),
    val editedSet: String? = null,
    val editedMarker: String? = null,
    val template: TemplateSet? = null,
) {
    var page = 0
    /**
     * Only a type equal to SET makes this a set builder; editedSet does not decide it.
     */
    val isSet get() = type == SET

    /** The properties this builder's type uses; a template is placed later, so it has no position or set. */
    val properties: List<MarkerArg>
        get() = PROPERTIES.getValue(type).filter { template == null || (it != POSITION && it != MARKER_SET) }

    companion object {
        const val SET = "set"
        /**
         * Shared by all five marker types; a template builder drops POSITION and MARKER_SET from
         * it.
         */
        private val common = listOf(POSITION, LABEL, DETAIL, ID, MARKER_SET, MIN_DISTANCE, MAX_DISTANCE, LISTED, LISTING_POSITION)
        private val style = listOf(LINK, NEW_TAB, DEPTH_TEST, LINE_WIDTH, LINE_COLOR)
        /**
         * properties uses getValue, which throws for an unlisted type. Lists keep their order: poi
         * has the nine common entries plus ICON and ANCHOR (11), and ellipse has 9 + 4 + 5 + 1 =
         * 19.
         */
        val PROPERTIES = mapOf(
            "poi" to common + ICON + ANCHOR,
            "line" to common + ADD_POSITION + style,
            "shape" to common + ADD_EDGE + HEIGHT + style + FILL_COLOR,
            "extrude" to common + ADD_EDGE + HEIGHT + MAX_HEIGHT + style + FILL_COLOR,
            "ellipse" to common + X_RADIUS + Z_RADIUS + POINTS + HEIGHT + style + FILL_COLOR,
            SET to listOf(LABEL, ID, LISTING_POSITION, TOGGLEABLE, DEFAULT_HIDDEN),
        )
        /**
         * Every key except SET, so TYPES holds the five marker types: poi, line, shape, extrude
         * and ellipse.
         */
        val TYPES = PROPERTIES.keys - SET
    }
}

/**
 * Who runs a command: the owner of what they make, where they stand, and whether they may change other players'
 * markers (bmarker.command.markers) and sets (bmarker.command.sets).
 */
class SourceData(val owner: UUID?, val world: String, val position: Vector3d, val editOthers: Boolean, val editOtherSets: Boolean)

/**
 * The ids of the maps of the world a source is in, with the source.
 */
class WorldKeys(maps: List<String>, val source: SourceData) : List<String> by maps
