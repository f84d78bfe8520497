// Stand-in for Silk's core: the running server, once the host has started it.
package net.silkmc.silk.core

import net.minecraft.server.MinecraftServer

object Silk {
    var server: MinecraftServer? = null
}
