// Stand-in for Silk's text builders: literal Minecraft text with an optional colour.
package net.silkmc.silk.core.text

import net.minecraft.class_5250

class LiteralTextBuilder(private val text: String, private val inheritStyle: Boolean = true) {
    var color: Int? = null

    fun build(): class_5250 = class_5250(text, color)
}

fun literalText(baseText: String = "", builder: LiteralTextBuilder.() -> Unit = {}): class_5250 =
    LiteralTextBuilder(baseText).apply(builder).build()
