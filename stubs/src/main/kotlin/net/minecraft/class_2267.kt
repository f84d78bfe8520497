// Stand-in for Minecraft's parsed coordinates (intermediary class_2267, Mojang Coordinates): resolved against a
// command source, so "~" coordinates are relative to where the source stands.
package net.minecraft

fun interface class_2267 {
    fun method_9708(source: class_2168): class_243
}
