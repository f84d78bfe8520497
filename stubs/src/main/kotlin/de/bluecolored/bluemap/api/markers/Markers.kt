// Stand-in for BlueMap's markers: a marker set and the marker kinds a mod puts into it, as plain data.
package de.bluecolored.bluemap.api.markers

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector2i
import com.flowpowered.math.vector.Vector3d
import de.bluecolored.bluemap.api.math.Color
import java.util.concurrent.ConcurrentHashMap

class MarkerSet(var label: String, var isToggleable: Boolean = true, var isDefaultHidden: Boolean = false) {
    var sorting = 0
    val markers: MutableMap<String, Marker> = ConcurrentHashMap()

    override fun toString() = "'$label' (toggleable $isToggleable, default hidden $isDefaultHidden, sorting $sorting)"
}

abstract class Marker(var label: String, var position: Vector3d) {
    var detail: String? = null
    var isListed = true
    var sorting = 0
    var minDistance = 0.0
    var maxDistance = 10000000.0

    protected open fun properties(): List<Pair<String, Any?>> = listOf(
        "detail" to detail, "listed" to isListed, "sorting" to sorting,
        "min distance" to minDistance, "max distance" to maxDistance,
    )

    override fun toString() = "${javaClass.simpleName} '$label' at $position" +
        properties().filter { it.second != null }.joinToString("") { ", ${it.first} ${it.second}" }
}

class POIMarker(label: String, position: Vector3d) : Marker(label, position) {
    var icon: String? = null
    var anchor: Vector2i? = null

    override fun properties() = super.properties() + listOf("icon" to icon, "anchor" to anchor)
}

/** A marker drawn as lines or areas, with a link and a line and fill style. */
abstract class ObjectMarker(label: String, position: Vector3d) : Marker(label, position) {
    var link: String? = null
    var newTab = true
    var depthTest = true
    var lineWidth = 2
    var lineColor = Color(255, 0, 0, 1f)
    var fillColor = Color(200, 0, 0, 0.3f)

    override fun properties() = super.properties() + listOf(
        "link" to link, "new tab" to newTab, "depth test" to depthTest,
        "line width" to lineWidth, "line color" to lineColor, "fill color" to fillColor,
    )
}

/**
 * BlueMap takes a Line object here, and a Shape in the two classes below; this stub keeps plain
 * coordinate lists.
 */
class LineMarker(label: String, position: Vector3d, val line: List<Vector3d>) : ObjectMarker(label, position) {
    override fun properties() = super.properties() + ("line" to line)
}

/**
 * BlueMap's shape markers can also carry holes; this stub has only the outer shape.
 */
class ShapeMarker(label: String, position: Vector3d, val shape: List<Vector2d>, val shapeY: Float) :
    ObjectMarker(label, position) {
    override fun properties() = super.properties() + listOf("shape" to shape, "y" to shapeY)
}

class ExtrudeMarker(label: String, position: Vector3d, val shape: List<Vector2d>, val minY: Float, val maxY: Float) :
    ObjectMarker(label, position) {
    override fun properties() = super.properties() + listOf("shape" to shape, "min y" to minY, "max y" to maxY)
}
