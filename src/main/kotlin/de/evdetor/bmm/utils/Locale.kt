package de.evdetor.bmm.utils

import kotlinx.serialization.json.Json
import java.nio.file.Files
import java.nio.file.Path

/**
 * The loaded language: message key to text.
 */
var locale: Map<String, String> = emptyMap()

/**
 * Loads the language file of the config folder, written from the built-in one when it is missing.
 */
fun loadLocale(folder: Path) {
    val file = folder.resolve("en_us.json")
    if (Files.notExists(file)) {
        Files.createDirectories(folder)
        // The built-in copy is written only when no file exists, so an edited file is kept across
        // restarts.
        object {}.javaClass.getResourceAsStream("/lang/en_us.json")!!.use { Files.copy(it, file) }
    }
    // This replaces the whole map, so a key missing from the file is gone after a reload.
    locale = Json.decodeFromString(Files.readString(file))
}
