package de.evdetor.bmm

import de.bluecolored.bluemap.api.BlueMapAPI
import de.evdetor.bmm.commands.MarkerCommand
import de.evdetor.bmm.commands.TemplateCommand
import de.evdetor.bmm.commands.registerCommands
import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.utils.loadLocale
import net.fabricmc.api.ModInitializer
import net.fabricmc.loader.api.FabricLoader

/**
 * Starts the mod: loads the language and the saved markers, registers /bmarker and the template sets' commands,
 * and puts the markers on the web map once BlueMap is enabled.
 */
class Bmm : ModInitializer {
    override fun onInitialize() {
        val folder = FabricLoader.getInstance().configDir.resolve("bmm")
        // The locale is loaded before the markers and commands, from the same bmm folder under the
        // config directory.
        loadLocale(folder)
        MarkerManager.load(folder)
        val markerCommand = MarkerCommand()
        // Both command trees share one MarkerCommand instance, so they act on the same
        // MarkerCommand state.
        registerCommands(markerCommand, TemplateCommand(markerCommand))
        // BlueMap may enable after this method returns. The markers loaded above reach the web map
        // only once this callback runs.
        BlueMapAPI.onEnable {
            MarkerManager.blueMapAPI = it
            MarkerManager.showAll()
        }
        // Cleared on disable, so MarkerManager holds an API only while BlueMap is enabled.
        BlueMapAPI.onDisable { MarkerManager.blueMapAPI = null }
    }
}
