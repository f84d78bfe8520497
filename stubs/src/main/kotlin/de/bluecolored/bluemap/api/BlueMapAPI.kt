// Stand-in for the BlueMap API: the worlds and maps of the web map, as plain data, and the callbacks that tell a
// mod when the API is enabled or disabled. It renders nothing.
package de.bluecolored.bluemap.api

import de.bluecolored.bluemap.api.markers.MarkerSet
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer

class BlueMapAPI(val worlds: Collection<BlueMapWorld>) {
    val maps: Collection<BlueMapMap> get() = worlds.flatMap { it.maps }

    fun getMap(id: String): Optional<BlueMapMap> = Optional.ofNullable(maps.find { it.id == id })

    fun getWorld(id: String): Optional<BlueMapWorld> = Optional.ofNullable(worlds.find { it.id == id })

    companion object {
        private val enableListeners = mutableListOf<Consumer<BlueMapAPI>>()
        private val disableListeners = mutableListOf<Consumer<BlueMapAPI>>()
        private var instance: BlueMapAPI? = null

        @JvmStatic
        fun getInstance(): Optional<BlueMapAPI> = Optional.ofNullable(instance)

        @JvmStatic
        fun onEnable(listener: Consumer<BlueMapAPI>) {
            enableListeners += listener
            instance?.let { listener.accept(it) }
        }

        @JvmStatic
        fun onDisable(listener: Consumer<BlueMapAPI>) {
            disableListeners += listener
        }

        /** Called by the host once the web map is loaded. */
        @JvmStatic
        fun enable(api: BlueMapAPI) {
            instance = api
            enableListeners.forEach { it.accept(api) }
        }

        /** Called by the host when the web map shuts down. */
        @JvmStatic
        fun disable() {
            val api = instance ?: return
            instance = null
            disableListeners.forEach { it.accept(api) }
        }
    }
}

class BlueMapWorld(val id: String) {
    val maps = mutableListOf<BlueMapMap>()
}

class BlueMapMap(val id: String, val name: String, val world: BlueMapWorld) {
    val markerSets: MutableMap<String, MarkerSet> = ConcurrentHashMap()

    init {
        world.maps += this
    }
}
