// Stand-in for Silk's command registration: a root command is registered into the server's dispatcher when the
// server starts, or at once while it runs, and can be removed again.
package net.silkmc.silk.commands

import net.minecraft.class_2168
import net.minecraft.class_7157
import net.minecraft.server.MinecraftServer
import net.silkmc.silk.core.Silk

private val registeredCommands = mutableListOf<LiteralCommandBuilder<class_2168>>()

fun command(
    name: String,
    register: Boolean = true,
    builder: LiteralCommandBuilder<class_2168>.() -> Unit,
): LiteralCommandBuilder<class_2168> {
    val command = LiteralCommandBuilder<class_2168>(name).apply(builder)
    if (register) command.setupRegistration()
    return command
}

fun LiteralCommandBuilder<class_2168>.setupRegistration() {
    synchronized(registeredCommands) { registeredCommands += this }
    Silk.server?.let { register(it) }
}

fun LiteralCommandBuilder<class_2168>.unregister() {
    synchronized(registeredCommands) { registeredCommands -= this }
    Silk.server?.dispatcher?.root?.removeChild(name)
}

/** Called by the host when the server starts: registers every command set up so far. */
fun registerCommands(server: MinecraftServer) {
    Silk.server = server
    synchronized(registeredCommands) { registeredCommands.toList() }.forEach { it.register(server) }
}

private fun LiteralCommandBuilder<class_2168>.register(server: MinecraftServer) {
    server.dispatcher.register(toBrigadier(class_7157()))
}
