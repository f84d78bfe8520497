/*
 * Checks a few core rules through the command objects and the marker manager. It covers half-up
 * rounding, how marker arguments given as raw values or as Box values are read back, list
 * arguments growing by appends, and the build refusal while the position is unset. It also covers
 * lookup by set and map key when ids hold underscores. The first marker test calls MarkerCommand
 * methods directly and reads replies from a Messages audience; the second types commands as a
 * TestServer player.
 */
package de.evdetor.bmm

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector3d
import de.evdetor.bmm.commands.MarkerCommand
import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.message.round
import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.test.assertContains
import kotlin.test.assertEquals

/**
 * The rules the jobs rest on, where the commands of the older version reach the core.
 */
class RulesTest {
    /**
     * JUnit injects a fresh temporary folder for each test, and it serves as the config folder of
     * that test's TestServer.
     */
    @TempDir
    lateinit var dir: Path

    /**
     * Keeps every message sent to it as plain text, so a test can assert on the last reply.
     */
    private class Messages : Audience {
        val lines = mutableListOf<String>()
        override fun sendMessage(message: Component) {
            lines += PlainTextComponentSerializer.plainText().serialize(message)
        }
    }

    @Test
    fun `round rounds half up to the given places`() {
        // 1.005 is held as a double slightly below 1.005, so the expected 1.01 asks round to treat
        // it as the decimal written. -2.345 to -2.35 takes the half away from zero, and 2.999 to
        // 3.0 carries into the units.
        assertEquals(listOf(1.01, -2.35, 3.0), listOf(round(1.005, 2), round(-2.345, 2), round(2.999, 2)))
    }

    @Test
    fun `old raw values are stored like boxed ones, lists are appended and a missing position is refused`() = TestServer(dir).use {
        val sender = Messages()
        val command = MarkerCommand()
        command.create(sender, "Old", "shape", "world")
        // A plain Double is passed here and is expected back wrapped as BoxDouble, the same as the
        // boxed value set next.
        command.setMarkerArgument(sender, "Old", MarkerArg.MIN_DISTANCE, 2.5, "min")
        assertEquals(Box.BoxDouble(2.5), command.getMarkerArgument(sender, "Old", MarkerArg.MIN_DISTANCE))
        command.setMarkerArgument(sender, "Old", MarkerArg.MIN_DISTANCE, Box.BoxDouble(3.5), "min")
        assertEquals(Box.BoxDouble(3.5), command.getMarkerArgument(sender, "Old", MarkerArg.MIN_DISTANCE))
        command.setMarkerArgument(sender, "Old", MarkerArg.LABEL, "Field", "label")
        // Each call appends one edge, so after two calls the stored list holds both points in the
        // order they were added.
        listOf(Vector2d(1.0, 2.0), Vector2d(3.0, 4.0)).forEach { command.addMarkerArgumentList(sender, "Old", MarkerArg.ADD_EDGE, it, "edge") }
        assertEquals(Box.BoxVector2dList(mutableListOf(Vector2d(1.0, 2.0), Vector2d(3.0, 4.0))),
            command.getMarkerArgument(sender, "Old", MarkerArg.ADD_EDGE))
        command.build(sender, "Old")
        // The label and edges are already set, yet build is refused, and the reply names position
        // as what it still needs.
        assertContains(sender.lines.last(), "Cannot build yet, it needs: position.")
        command.setMarkerArgument(sender, "Old", MarkerArg.POSITION, Vector3d(1.0, 2.0, 3.0), "position")
        assertEquals(Box.BoxVector3d(Vector3d(1.0, 2.0, 3.0)), command.getMarkerArgument(sender, "Old", MarkerArg.POSITION))
    }

    @Test
    fun `markers are found by the set and map key even when ids hold underscores`() = TestServer(dir).use { server ->
        server.player("Steve").run("/bmarker set create world_the_nether", "/bmarker set id my_set", "/bmarker set label Mine",
            "/bmarker build", "/bmarker marker create poi world_the_nether my_set", "/bmarker marker label Gate", "/bmarker build")
        // The key joins set id and map id with an underscore. "my_set_world" must find nothing, so
        // a key that is only a prefix of another does not match.
        assertEquals(setOf("gate"), MarkerManager.getAllMarkers("my_set_world_the_nether").keys)
        assertEquals(emptySet(), MarkerManager.getAllMarkers("my_set_world").keys)
        assertEquals(setOf("my_set"), MarkerManager.getAllSetIDs("world_the_nether").toSet())
        assertEquals("Mine", MarkerManager.getSet("world_the_nether", "my_set")!!.attributes[MarkerArg.LABEL]!!.string)
    }
}
