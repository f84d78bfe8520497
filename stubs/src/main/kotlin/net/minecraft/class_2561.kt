// Stand-in for Minecraft's chat text (intermediary class_2561 Text and class_5250 MutableText): a literal string with
// an optional colour and appended siblings; it is a Brigadier Message, so it can be a suggestion tooltip.
package net.minecraft

import com.mojang.brigadier.Message

open class class_2561(val text: String, var color: Int? = null) : Message {
    protected val siblings = mutableListOf<class_2561>()

    override fun getString(): String = text + siblings.joinToString("") { it.string }

    override fun toString(): String = string
}

class class_5250(text: String, color: Int? = null) : class_2561(text, color) {
    fun method_10852(text: class_2561): class_5250 {
        siblings += text
        return this
    }
}
