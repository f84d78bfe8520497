/*
 * Drives template sets through commands typed by players of a TestServer. It covers creating and
 * deleting a set that gets its own root command, the permission node, maps, marker templates,
 * label and flags, and markers placed per player. A server is started lazily within each test and
 * closed after it. The restart test stops the server, writes placed markers into the saved JSON
 * file, and starts a second server on the same folder.
 */
package de.evdetor.bmm

import de.bluecolored.bluemap.api.markers.POIMarker
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs

/**
 * The template jobs: /bmarker template and each template set's own command.
 */
class TemplateJobsTest {
    @TempDir
    lateinit var dir: Path
    /**
     * Lazy, because dir is injected into the lateinit field only after construction, and the
     * server must see the temp folder.
     */
    private val server by lazy { TestServer(dir) }
    private val steve by lazy { server.player("Steve") }

    /**
     * Closing unregisters the template set commands and disables the BlueMap API, so the next
     * test's server does not still carry this test's commands.
     */
    @AfterEach
    fun close() = server.close()

    @Test
    fun `template create gives the set a command of its own and refuses a taken or unusable id`() {
        assertContains(steve.run("/bmarker template help"), "/bmarker template create <id>")
        assertContains(steve.run("/bmarker template create shops"), "Created template set shops; see /shops help.")
        assertContains(steve.run("/shops help"), "marker add <type>")
        // A name already used by a template set or by the mod's root command bmarker is refused.
        assertContains(steve.run("/bmarker template create shops"), "The name shops is taken.")
        assertContains(steve.run("/bmarker template create bmarker"), "The name bmarker is taken.")
        // The uppercase name is refused as a command name.
        assertContains(steve.run("/bmarker template create Shops"), "Shops can not be a command name")
        // After the refused creates, completion for delete offers only the one set that exists.
        assertEquals(listOf("shops"), steve.complete("/bmarker template delete "))
    }

    @Test
    fun `template delete asks to confirm, then removes the set and its command`() {
        steve.run("/bmarker template create shops", "/shops map add world")
        // Without the trailing true the delete only asks. The next line shows that /shops still
        // answers.
        assertContains(steve.run("/bmarker template delete shops"), "Type /bmarker template delete shops true")
        assertContains(steve.run("/shops help"), "/<set> map add")
        assertContains(steve.run("/bmarker template delete shops true"), "Deleted template set shops.")
        // After confirmation the dispatcher no longer knows /shops, the set is gone from map
        // world, and its JSON file under bmm/templates is removed.
        assertContains(steve.run("/shops help"), "Unknown or incomplete command")
        assertFalse("shops" in server.sets("world"))
        assertFalse(dir.resolve("bmm/templates/shops.json").toFile().exists())
    }

    @Test
    fun `a template set with the permission flag needs its permission node`() {
        steve.run("/bmarker template create vip true")
        // Without the node, the set's root command is not usable by Alex, so the dispatcher
        // reports the command as unknown.
        assertContains(server.player("Alex").run("/vip help"), "Unknown or incomplete command")
        assertContains(server.player("Alex", nodes = setOf("bmarker.template.vip")).run("/vip help"), "/<set> map add")
    }

    @Test
    fun `maps, marker templates, label and flags of a template set`() {
        steve.run("/bmarker template create shops")
        // The three replies are joined, so this looks for the message from the final remove.
        assertContains(steve.run("/shops map add world", "/shops map add world_the_nether", "/shops map remove world_the_nether"),
            "Template set shops is no longer shown on world_the_nether.")
        assertContains(steve.run("/shops map add mars"), "There is no map mars.")
        assertContains(steve.run("/shops map remove world_flat"), "Template set shops is not shown on world_flat.")
        // marker add opens an editor that the /bmarker marker commands fill in and /bmarker build
        // saves. As asserted, label Shop yields template name shop.
        assertContains(steve.run("/shops marker add poi", "/bmarker marker label Shop", "/bmarker build"), "Saved marker template shop of shops.")
        steve.run("/shops marker add poi", "/bmarker marker label Stall", "/bmarker build")
        assertContains(steve.run("/shops marker edit shop"), "Editing marker template shop of shops")
        steve.run("/bmarker marker icon https://example.org/shop.png", "/bmarker build")
        // The prefix sh completes only to shop, not to stall.
        assertEquals(listOf("shop"), steve.complete("/shops marker edit sh"))
        assertContains(steve.run("/shops marker remove stall"), "Removed marker template stall from shops.")
        // A second removal of the same template reports that it is missing instead of succeeding.
        assertContains(steve.run("/shops marker remove stall"), "Template set shops has no marker template stall.")
        steve.run("/shops label Shops", "/shops toggleable false", "/shops default-hidden true")
        val set = server.sets("world")["shops"]!!
        // Label and flags are read back from the marker set as BlueMap holds it on map world.
        assertEquals(listOf<Any>("Shops", false, true), listOf(set.label, set.isToggleable, set.isDefaultHidden))
        assertEquals(listOf("shop"), steve.complete("/shops marker remove "))
        // world_the_nether was removed earlier in this test, so the set must not appear there.
        assertFalse("shops" in server.sets("world_the_nether"))
    }

    @Test
    fun `the limit and flags survive a restart, and placed markers are unplaced by their player or with the manage permission`() {
        steve.run("/bmarker template create shops", "/shops map add world", "/shops marker add poi", "/bmarker marker label Shop",
            "/bmarker build", "/shops toggleable false")
        assertContains(steve.run("/shops max-markers 3"), "A player may place 3 markers of this template set.")
        // The server is stopped so its file is written before the test edits it.
        server.close()
        val file = dir.resolve("bmm/templates/shops.json").toFile()
        // Inserts a playerMarkers object right after the first "{", at the top of the saved JSON
        // object. It holds one marker for Steve and one for Alex.
        file.writeText(file.readText().replaceFirst("{", """{"playerMarkers": {
            "steve-shop": {"playerName": "Steve", "templateName": "shop", "position": [1.5, 64, -2.5]},
            "alex-shop": {"playerName": "Alex", "templateName": "shop", "position": [9, 70, 9]}},"""))
        // A second server on the same folder loads the edited file.
        TestServer(dir).use { again ->
            assertIs<POIMarker>(again.marker("world", "shops", "alex-shop"))
            assertFalse(again.sets("world")["shops"]!!.isToggleable)
            val steve = again.player("Steve")
            // Completion for unplace offers only the marker Steve placed himself.
            assertEquals(listOf("steve-shop"), steve.complete("/shops unplace "))
            assertContains(steve.run("/shops unplace alex-shop"), "The marker alex-shop was placed by another player.")
            assertContains(steve.run("/shops unplace steve-shop"), "Removed the placed marker steve-shop from shops.")
            // The manage node lets this player unplace a marker placed by someone else.
            val manager = again.player("Mod", nodes = setOf("bmarker.template.shops.manage"))
            assertContains(manager.run("/shops unplace alex-shop"), "Removed the placed marker alex-shop from shops.")
            assertEquals(emptySet(), again.sets("world")["shops"]!!.markers.keys)
            // The per-player limit set before the restart is still in the saved file.
            assertContains(file.readText(), "\"maxMarkerPerPlayer\": 3")
        }
    }
}
