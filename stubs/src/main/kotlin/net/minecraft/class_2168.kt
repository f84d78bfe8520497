// Stand-in for Minecraft's command source (intermediary class_2168, Mojang CommandSourceStack): who runs a
// command, where, with which permissions; it is an Adventure Audience, as the platform makes it in the game.
package net.minecraft

import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.Component

open class class_2168(
    private val name: String,
    val player: class_3222?,
    val world: String,
    val position: class_243,
    val permissionLevel: Int,
    val permissions: Set<String> = emptySet(),
    private val messages: (Component) -> Unit,
) : Audience {
    fun method_9214(): String = name
    val textName: String get() = name

    fun method_43737(): Boolean = player != null
    val isPlayer: Boolean get() = player != null

    fun method_44023(): class_3222? = player

    override fun sendMessage(message: Component) = messages(message)
}
