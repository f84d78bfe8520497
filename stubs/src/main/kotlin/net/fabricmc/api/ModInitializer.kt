// Stand-in for Fabric's ModInitializer: the "main" entrypoint the host starts.
package net.fabricmc.api

fun interface ModInitializer {
    fun onInitialize()
}
