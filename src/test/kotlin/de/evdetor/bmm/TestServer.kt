/*
 * Sets the config folder through a system property before starting the server, so the mod works
 * under dir. Players are command sources rebuilt for every command from their current fields, with
 * replies kept as plain text. Errors and async work are handled line by line. close unregisters
 * every template set command and disables the BlueMap API.
 */
package de.evdetor.bmm

import com.mojang.brigadier.exceptions.CommandSyntaxException
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.markers.Marker
import de.evdetor.bmm.commands.TemplateCommand
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import net.minecraft.class_2168
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.server.awaitAsyncWork
import net.minecraft.server.startServer
import java.nio.file.Path
import java.util.UUID

/**
 * The stand-in server with the mod started from fabric.mod.json, its config folder in [dir]; commands are typed
 * by players made with [player].
 */
class TestServer(dir: Path) : AutoCloseable {
    private val server = run {
        // Set before startServer, so the started mod already sees this folder.
        System.setProperty("fabric.configDir", dir.toString())
        startServer()
    }

    fun player(name: String, level: Int = 0, x: Double = 0.0, z: Double = 0.0, nodes: Set<String> = emptySet()) =
        Player(name, level, x, z, nodes)

    /** The marker sets BlueMap shows on [map]. */
    fun sets(map: String) = BlueMapAPI.getInstance().get().getMap(map).get().markerSets

    fun marker(map: String, set: String, id: String): Marker? = sets(map)[set]?.markers?.get(id)

    inner class Player(val name: String, private val level: Int, var x: Double, var z: Double, private val nodes: Set<String>) {
        private val messages = mutableListOf<String>()
        // A getter, so each command gets a new source with the current x and z. The UUID is
        // name-based, so the same name gives the same id on every server, as the restart test
        // relies on.
        private val source
            get() = class_2168(name, class_3222(UUID.nameUUIDFromBytes(name.toByteArray())), "world", class_243(x, 64.0, z), level, nodes) {
                messages += PlainTextComponentSerializer.plainText().serialize(it)
            }

        /** Runs the command lines and returns what the player is told. */
        fun run(vararg lines: String): String {
            // Cleared first, so the returned text covers only the lines of this call.
            messages.clear()
            lines.forEach {
                try {
                    server.dispatcher.execute(it, source)
                } catch (exc: CommandSyntaxException) {
                    // Syntax errors become part of the reply, so tests can assert on messages such
                    // as "Unknown or incomplete command".
                    messages += exc.message!!
                }
                // Waits for async work after each line, so the next line and the returned text see
                // its results.
                awaitAsyncWork()
            }
            return messages.joinToString("\n")
        }

        // Only the suggestion texts are kept; ranges and tooltips are dropped.
        fun complete(line: String): List<String> = server.dispatcher.getCompletionSuggestions(line, source).get().list.map { it.text }
    }

    override fun close() {
        TemplateCommand.current.templateCommands.values.forEach { it.unregister() }
        BlueMapAPI.disable()
    }
}
