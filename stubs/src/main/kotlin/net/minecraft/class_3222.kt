// Stand-in for Minecraft's server player (intermediary class_3222, Mojang ServerPlayer): only its UUID is used.
package net.minecraft

import java.util.UUID

class class_3222(val uuid: UUID) {
    fun method_5667(): UUID = uuid
}
