// Stand-in for the Minecraft server with Fabric and BlueMap: the host's part only. It starts the mod as Fabric
// does (the "main" entrypoints of fabric.mod.json), registers the commands, enables BlueMap with two worlds and
// their maps, then runs each line of standard input as a command of the current player and prints what the player
// is told. Lines starting with @ are console lines of the host:
//   @player <name> [<permission level>]   play as that player (made on first use, level 0 unless given)
//   @console                             run commands as the server console
//   @pos <x> <y> <z>   @world <world id>   @grant <permission node>
//   @complete <partly typed command>     print the tab completions
// Lines starting with # are comments. At the end it prints the marker sets of each map.
package net.minecraft.server

import com.mojang.brigadier.exceptions.CommandSyntaxException
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.BlueMapMap
import de.bluecolored.bluemap.api.BlueMapWorld
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ModInitializer
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import net.minecraft.class_2168
import net.minecraft.class_243
import net.minecraft.class_3222
import net.silkmc.silk.commands.registerCommands
import net.silkmc.silk.core.task.silkCoroutineScope
import java.util.UUID

private class Player(val name: String, var level: Int) {
    val uuid: UUID = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())
    var world = "world"
    var position = class_243(0.0, 64.0, 0.0)
    val nodes = mutableSetOf<String>()

    fun source(console: Boolean) = class_2168(
        if (console) "Server" else name, if (console) null else class_3222(uuid), world, position,
        if (console) 4 else level, nodes,
    ) { println("[${if (console) "Server" else name}] ${PlainTextComponentSerializer.plainText().serialize(it)}") }
}

/**
 * Starts the mod as Fabric does (the "main" entrypoints of fabric.mod.json), then the server with the mod's
 * commands, then BlueMap with the worlds world (maps world, world_flat) and world_the_nether (map world_the_nether).
 */
fun startServer(): MinecraftServer {
    val mod = Json.parseToJsonElement(object {}.javaClass.getResource("/fabric.mod.json")!!.readText()).jsonObject
    // Only plain class names with a public no-argument constructor work; Fabric also takes
    // {adapter, value} entries and, with the Kotlin adapter, objects.
    mod["entrypoints"]!!.jsonObject["main"]!!.jsonArray.forEach {
        (Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
    }
    val server = MinecraftServer()
    registerCommands(server)
    val overworld = BlueMapWorld("world")
    val nether = BlueMapWorld("world_the_nether")
    BlueMapMap("world", "Overworld", overworld)
    BlueMapMap("world_flat", "Overworld (flat)", overworld)
    BlueMapMap("world_the_nether", "Nether", nether)
    BlueMapAPI.enable(BlueMapAPI(listOf(overworld, nether)))
    return server
}

fun main() {
    val server = startServer()
    val players = mutableMapOf<String, Player>()
    var player = Player("Steve", 0).also { players[it.name] = it }
    var console = false
    generateSequence(::readLine).map { it.trimStart() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
        val words = line.split(" ")
        when (words[0]) {
            "@player" -> {
                player = players.getOrPut(words[1]) { Player(words[1], 0) }
                words.getOrNull(2)?.let { player.level = it.toInt() }
                console = false
            }
            "@console" -> console = true
            "@pos" -> player.position = class_243(words[1].toDouble(), words[2].toDouble(), words[3].toDouble())
            "@world" -> player.world = words[1]
            "@grant" -> player.nodes += words[1]
            "@complete" -> {
                val input = line.removePrefix("@complete ")
                val suggestions = server.dispatcher.getCompletionSuggestions(input, player.source(console)).get().list
                println("completions of '$input': " + suggestions.joinToString { s -> s.text + (s.tooltip?.let { " (${it.string})" } ?: "") })
            }
            else -> {
                println("${if (console) "Server" else player.name}> $line")
                try {
                    server.dispatcher.execute(line, player.source(console))
                } catch (exc: CommandSyntaxException) {
                    println("[${if (console) "Server" else player.name}] ${exc.message}")
                } catch (exc: Exception) {
                    println("[${if (console) "Server" else player.name}] An unexpected error occurred trying to execute that command")
                }
                // A real server goes on without waiting for launched coroutines; waiting here
                // keeps each command's output ahead of the next line's.
                awaitAsyncWork()
            }
        }
    }
    BlueMapAPI.getInstance().ifPresent { api ->
        api.maps.forEach { map ->
            println("map ${map.id}:")
            map.markerSets.forEach { (id, set) ->
                println("  set $id $set")
                set.markers.forEach { (markerId, marker) -> println("    $markerId: $marker") }
            }
        }
    }
}

/** Waits until the work the mod launched in Silk's coroutine scope is done. */
fun awaitAsyncWork() = runBlocking {
    while (true) {
        val jobs = silkCoroutineScope.coroutineContext.job.children.toList()
        if (jobs.isEmpty()) break
        jobs.joinAll()
    }
}
