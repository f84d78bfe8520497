/*
 * Checks the /bmarker marker, set and build commands end to end. Each test types commands as
 * players on a TestServer started over a temp folder, then reads the resulting BlueMap markers,
 * the saved sets or the chat output. The usual flow is create, set properties, then build, after
 * which the marker appears on the map. Permission checks are driven by player names, permission
 * levels or nodes. The last test restarts the server on the same folder to check saving and
 * reload.
 */
package de.evdetor.bmm

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector3d
import de.bluecolored.bluemap.api.markers.ExtrudeMarker
import de.bluecolored.bluemap.api.markers.LineMarker
import de.bluecolored.bluemap.api.markers.POIMarker
import de.bluecolored.bluemap.api.markers.ShapeMarker
import de.bluecolored.bluemap.api.math.Color
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull

/**
 * The marker and set jobs of /bmarker, typed by players into the started mod.
 */
class MarkerJobsTest {
    /**
     * JUnit gives each test a fresh folder, so files saved by one test cannot reach another.
     */
    @TempDir
    lateinit var dir: Path
    /**
     * Lazy, so the server starts on first use, after the temp folder has been injected.
     */
    private val server by lazy { TestServer(dir) }
    /**
     * Steve stands at x 10, z 20, and as the asserts show at y 64; markers without a position take
     * his.
     */
    private val steve by lazy { server.player("Steve", x = 10.0, z = 20.0) }

    @AfterEach
    fun close() = server.close()

    /**
     * The set id towns comes from the label, as later lookups by "towns" rely on.
     */
    private fun towns() = steve.run("/bmarker set create world", "/bmarker set label Towns", "/bmarker build")

    @Test
    fun `a poi is built with its properties onto the map`() {
        towns()
        val out = steve.run(
            "/bmarker marker create poi world towns", "/bmarker marker label Town hall", "/bmarker marker detail Main hall",
            "/bmarker marker icon https://example.org/i.png", "/bmarker marker anchor 16 0 8", "/bmarker marker position ~1 ~ ~1",
            "/bmarker marker min-distance 5", "/bmarker marker max-distance 500", "/bmarker marker listing-position 3", "/bmarker build",
        )
        // The marker id town-hall is derived from the label "Town hall", lower-cased with the
        // space turned into a hyphen.
        assertContains(out, "Built poi marker town-hall in set towns on world.")
        val poi = assertIs<POIMarker>(server.marker("world", "towns", "town-hall"))
        // The relative position ~1 ~ ~1 from Steve at (10, 64, 20) gives (11, 64, 21).
        assertEquals(Vector3d(11.0, 64.0, 21.0), poi.position)
        assertEquals(listOf("Town hall", "Main hall", "https://example.org/i.png"), listOf(poi.label, poi.detail, poi.icon))
        // The three numbers given to anchor, 16 0 8, yield an anchor of x 16 and y 8.
        assertEquals(listOf(16, 8, 3), listOf(poi.anchor!!.x, poi.anchor!!.y, poi.sorting))
        assertEquals(5.0 to 500.0, poi.minDistance to poi.maxDistance)
    }

    @Test
    fun `a line is built from its directions with its style`() {
        towns()
        steve.run(
            "/bmarker marker create line world towns", "/bmarker marker label Road", "/bmarker marker direction 0 64 0",
            "/bmarker marker direction 10.456 64 0", "/bmarker marker link https://example.org", "/bmarker marker new-tab false",
            "/bmarker marker depth-test false", "/bmarker marker line-width 4", "/bmarker marker line-color 1 2 3 0.5",
            "/bmarker marker listed false", "/bmarker marker id main-road", "/bmarker build",
        )
        val line = assertIs<LineMarker>(server.marker("world", "towns", "main-road"))
        // The direction 10.456 is stored rounded to two places, so it reads back as 10.46.
        assertEquals(listOf(Vector3d(0.0, 64.0, 0.0), Vector3d(10.46, 64.0, 0.0)), line.line)
        // The list is typed Any? so strings, booleans, an int and a Color can be compared in one
        // assertion.
        assertEquals(listOf<Any?>("https://example.org", false, false, 4, Color(1, 2, 3, 0.5f), false),
            listOf(line.link, line.newTab, line.depthTest, line.lineWidth, line.lineColor, line.isListed))
    }

    @Test
    fun `shapes, extrusions and ellipses are built from edges, heights and radii`() {
        towns()
        steve.run(
            "/bmarker marker create shape world towns", "/bmarker marker label Field", "/bmarker marker edge 0 64 0",
            "/bmarker marker edge 5 64 0", "/bmarker marker edge 9 64 9", "/bmarker marker edge remove-last", "/bmarker marker edge 5 64 5",
            "/bmarker marker height 63.5", "/bmarker marker fill-color 0 200 0 0.4", "/bmarker build",
            "/bmarker marker create extrude world towns", "/bmarker marker label Tower", "/bmarker marker edge 0 60 0",
            "/bmarker marker edge 4 60 0", "/bmarker marker edge 4 60 4", "/bmarker marker height 60", "/bmarker marker max-height 90",
            "/bmarker build",
            "/bmarker marker create ellipse world towns", "/bmarker marker label Pond", "/bmarker marker x-radius 4",
            "/bmarker marker z-radius 2", "/bmarker marker points 4", "/bmarker build",
        )
        val field = assertIs<ShapeMarker>(server.marker("world", "towns", "field"))
        // remove-last drops the edge at (9, 9), so the edges are (0, 0), (5, 0) and (5, 5). Only x
        // and z go into the shape.
        assertEquals(listOf(Vector2d(0.0, 0.0), Vector2d(5.0, 0.0), Vector2d(5.0, 5.0)), field.shape)
        assertEquals(63.5f to Color(0, 200, 0, 0.4f), field.shapeY to field.fillColor)
        val tower = assertIs<ExtrudeMarker>(server.marker("world", "towns", "tower"))
        // The extrusion's height 60 becomes minY and its max-height 90 becomes maxY.
        assertEquals(60f to 90f, tower.minY to tower.maxY)
        val pond = assertIs<ShapeMarker>(server.marker("world", "towns", "pond"))
        // Steve at x 10, z 20 with radii 4 and 2 and 4 points gives x 14, 10, 6, 10 and z 20, 22,
        // 20, 18. Rounding to three places hides the tiny errors of cos and sin at π/2 and 3π/2.
        assertEquals(listOf(14.0, 10.0, 6.0, 10.0), pond.shape.map { Math.round(it.x * 1000) / 1000.0 })
        assertEquals(listOf(20.0, 22.0, 20.0, 18.0), pond.shape.map { Math.round(it.y * 1000) / 1000.0 })
    }

    @Test
    fun `build refuses until the type has what it needs`() {
        towns()
        // The first build lacks the label; the second has a label but only one of the two line
        // points.
        val line = steve.run("/bmarker marker create line world towns", "/bmarker build", "/bmarker marker label Road",
            "/bmarker marker direction 0 64 0", "/bmarker build")
        assertContains(line, "Cannot build yet, it needs: label.")
        assertContains(line, "Cannot build yet, it needs: 2 line points (direction).")
        // The shape set is never named, so after the third edge the build still lacks marker-set.
        val shape = steve.run("/bmarker marker create shape world", "/bmarker marker label Field", "/bmarker marker edge 0 64 0",
            "/bmarker marker edge 1 64 0", "/bmarker build", "/bmarker marker edge 1 64 1", "/bmarker build")
        assertContains(shape, "it needs: 3 edges (edge).")
        assertContains(shape, "it needs: marker-set.")
        val ellipse = steve.run("/bmarker marker create ellipse world towns", "/bmarker marker label Pond", "/bmarker marker x-radius 2",
            "/bmarker marker points 8", "/bmarker build")
        assertContains(ellipse, "it needs: z-radius.")
        // A refused build leaves nothing on the map.
        assertEquals(null, server.marker("world", "towns", "pond"))
    }

    @Test
    fun `create and the property commands refuse what does not fit`() {
        towns()
        assertContains(steve.run("/bmarker marker create circle world"), "There is no marker type circle")
        assertContains(steve.run("/bmarker marker create poi mars"), "There is no map mars.")
        assertContains(steve.run("/bmarker marker create poi world farms"), "There is no marker set farms on world.")
        assertContains(steve.run("/bmarker marker label Nothing"), "You are not building a marker")
        assertContains(steve.run("/bmarker set label Nothing"), "You are not building a marker set")
        assertContains(steve.run("/bmarker build"), "You are not building anything.")
        // A poi rejects properties that belong to other types, even before it is built.
        val out = steve.run("/bmarker marker create poi world towns", "/bmarker marker line-width 3", "/bmarker marker edge 1 2 3")
        assertContains(out, "The type poi does not use line-width.")
        assertContains(out, "The type poi does not use edge.")
        // Brigadier's integer parser rejects the text before the command runs.
        assertContains(steve.run("/bmarker marker line-width many"), "Expected integer")
    }

    @Test
    fun `info and page show the builder a page at a time within range and cancel drops it`() {
        towns()
        val first = steve.run("/bmarker marker create poi world towns", "/bmarker marker label Hall", "/bmarker info")
        assertContains(first, "Building poi on world (page 1/2):")
        assertContains(first, "label: Hall")
        // Two next steps go from page 1 to page 2; a third next stays on page 2 of 2.
        assertContains(steve.run("/bmarker marker page next", "/bmarker marker page next"), "(page 2/2)")
        assertContains(steve.run("/bmarker marker page next"), "icon: -")
        val back = steve.run("/bmarker marker page previous", "/bmarker marker page previous")
        // Only the last line mentioning a page is checked, to show that two previous steps end on
        // page 1.
        assertContains(back.lines().last { "page" in it }, "(page 1/2)")
        assertContains(steve.run("/bmarker cancel"), "Your builder is cancelled.")
        assertContains(steve.run("/bmarker info"), "You are not building a marker")
    }

    @Test
    fun `edit loads the nearest marker or the named one and build changes it in place`() {
        towns()
        steve.run("/bmarker marker create poi world towns", "/bmarker marker label Near", "/bmarker build")
        // Near is built at x 10 and Far at x 300, so with Steve back at x 20 Near is the closer
        // one.
        steve.x = 300.0
        steve.run("/bmarker marker create poi world towns", "/bmarker marker label Far", "/bmarker build")
        steve.run("/bmarker set create world", "/bmarker set label Farms", "/bmarker build")
        steve.x = 20.0
        assertContains(steve.run("/bmarker marker edit"), "Editing poi marker near of set towns on world")
        steve.run("/bmarker marker label Nearer", "/bmarker build")
        assertEquals("Nearer", server.marker("world", "towns", "near")!!.label)
        // Changing the id and the set in one build moves the marker: the old key is gone and farms
        // holds it as distant.
        steve.run("/bmarker marker edit world towns far", "/bmarker marker id distant", "/bmarker marker marker-set farms", "/bmarker build")
        assertNull(server.marker("world", "towns", "far"))
        assertEquals("Far", server.marker("world", "farms", "distant")!!.label)
        assertContains(steve.run("/bmarker marker edit world towns nope"), "There is no such marker that you may change.")
        assertContains(steve.run("/bmarker marker edit mars"), "There is no map mars.")
    }

    @Test
    fun `delete removes the named or nearest marker, of other players only with the permission`() {
        towns()
        steve.run("/bmarker marker create poi world towns", "/bmarker marker label Hall", "/bmarker build",
            "/bmarker marker create poi world towns", "/bmarker marker label Well", "/bmarker build")
        // Alex has no rights over Steve's markers, while a player at level 2 may delete them.
        val alex = server.player("Alex")
        assertContains(alex.run("/bmarker marker delete world towns hall"), "There is no such marker that you may change.")
        assertContains(server.player("Admin", level = 2).run("/bmarker marker delete world towns hall"), "Deleted marker hall from set towns on world.")
        // With no arguments Steve deletes the nearest of his own markers, here well, which leaves
        // the set empty.
        assertContains(steve.run("/bmarker marker delete"), "Deleted marker well from set towns on world.")
        assertEquals(emptySet(), server.sets("world")["towns"]!!.markers.keys)
    }

    @Test
    fun `set create, edit and properties make marker sets on a map or the player's world`() {
        val out = steve.run("/bmarker set create", "/bmarker set label Towns", "/bmarker set id towns", "/bmarker set listing-position 2",
            "/bmarker set toggleable false", "/bmarker set default-hidden true", "/bmarker set page next", "/bmarker build")
        // With no map given, the set is built on both world and world_flat; the next step on page
        // 1 of 1 stays there.
        assertContains(out, "Building set on world, world_flat (page 1/1):")
        assertContains(out, "Built marker set towns on world, world_flat.")
        val towns = server.sets("world_flat")["towns"]!!
        assertEquals(listOf<Any>("Towns", 2, false, true), listOf(towns.label, towns.sorting, towns.isToggleable, towns.isDefaultHidden))
        steve.run("/bmarker set create world", "/bmarker set label Farms", "/bmarker build")
        // towns and farms now both exist on world, so an edit without names cannot choose one.
        assertContains(steve.run("/bmarker set edit"), "Several marker sets match: farms, towns.")
        steve.run("/bmarker set edit world towns", "/bmarker set label Cities", "/bmarker build")
        // Sets are kept per map, so relabelling world's towns leaves the copy on world_flat as
        // Towns.
        assertEquals("Cities" to "Towns", server.sets("world")["towns"]!!.label to server.sets("world_flat")["towns"]!!.label)
        assertContains(server.player("Alex").run("/bmarker set edit world towns"), "There is no such marker set that you may change.")
        assertContains(steve.run("/bmarker set create mars"), "There is no map mars.")
    }

    @Test
    fun `set delete asks to confirm before it deletes`() {
        steve.run("/bmarker set create world", "/bmarker set label Towns", "/bmarker build")
        val ask = "Delete marker set towns on world with all its markers? Type /bmarker set delete world towns true"
        // Without true, both the bare command and the explicit false only repeat the question,
        // prefixed with [bmm].
        assertEquals("[bmm] $ask", steve.run("/bmarker set delete"))
        assertEquals("[bmm] $ask", steve.run("/bmarker set delete world towns false"))
        // Confirming does not help Alex, who cannot change Steve's set.
        assertContains(server.player("Alex").run("/bmarker set delete world towns true"), "There is no such marker set")
        assertContains(steve.run("/bmarker set delete world towns true"), "Deleted marker set towns on world.")
        assertFalse("towns" in server.sets("world"))
    }

    @Test
    fun `suggestions list maps, types and only the sets and markers the player may see`() {
        towns()
        steve.run("/bmarker marker create poi world towns", "/bmarker marker label Hall", "/bmarker build")
        assertEquals(listOf("poi", "line", "shape", "extrude", "ellipse"), steve.complete("/bmarker marker create "))
        // The prefix world_ leaves out world itself.
        assertEquals(listOf("world_flat", "world_the_nether"), steve.complete("/bmarker marker create poi world_"))
        assertEquals(listOf("towns"), steve.complete("/bmarker marker edit world "))
        assertEquals(listOf("hall"), steve.complete("/bmarker marker delete world towns "))
        val alex = server.player("Alex")
        // Without a node or a level, Alex sees none of Steve's sets or markers.
        assertEquals(emptyList(), alex.complete("/bmarker set edit world "))
        assertEquals(emptyList(), alex.complete("/bmarker marker delete world towns "))
        // The node bmarker.command.sets opens up the sets, and level 2 opens up other players'
        // markers.
        assertEquals(listOf("towns"), server.player("Alex", nodes = setOf("bmarker.command.sets")).complete("/bmarker set edit world "))
        assertEquals(listOf("hall"), server.player("Alex", level = 2).complete("/bmarker marker delete world towns "))
    }

    @Test
    fun `saved markers and sets come back after a restart and a reload`() {
        // With no map given, the set lands on world and world_flat, so both files are checked
        // after the restart.
        steve.run("/bmarker set create", "/bmarker set label Towns", "/bmarker build")
        steve.run("/bmarker marker create poi world towns", "/bmarker marker label Hall", "/bmarker build")
        server.close()
        // A new server on the same folder has only the saved JSON to rebuild from.
        TestServer(dir).use { again ->
            assertEquals("Hall", again.marker("world", "towns", "hall")!!.label)
            assertEquals("Towns", again.sets("world_flat")["towns"]!!.label)
            // Emptying the world_flat file and reloading must drop that map's towns, while the set
            // on world stays untouched.
            dir.resolve("bmm/maps/world_flat.json").toFile().writeText("{}")
            val admin = again.player("Admin", level = 4)
            assertContains(admin.run("/bmarker reload"), "Reloaded the language, the markers and the template sets.")
            assertFalse("towns" in again.sets("world_flat"))
            assertEquals("Hall", again.marker("world", "towns", "hall")!!.label)
        }
    }
}
