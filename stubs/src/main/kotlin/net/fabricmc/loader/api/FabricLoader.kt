// Stand-in for Fabric's loader: where the config folder is (the system property fabric.configDir, else ./config).
package net.fabricmc.loader.api

import java.nio.file.Path

object FabricLoader {
    fun getInstance(): FabricLoader = this

    val configDir: Path get() = Path.of(System.getProperty("fabric.configDir", "config"))
}
