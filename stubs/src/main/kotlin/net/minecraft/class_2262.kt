// Stand-in for Minecraft's position argument type (intermediary class_2262): reads three coordinates, each a number
// or "~" with an optional offset, into a class_2267.
package net.minecraft

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.exceptions.CommandSyntaxException

class class_2262 : ArgumentType<class_2267> {
    override fun parse(reader: StringReader): class_2267 {
        val x = coordinate(reader)
        expectSpace(reader)
        val y = coordinate(reader)
        expectSpace(reader)
        val z = coordinate(reader)
        return class_2267 { source ->
            class_243(x(source.position.field_1352), y(source.position.field_1351), z(source.position.field_1350))
        }
    }

    private fun expectSpace(reader: StringReader) {
        if (!reader.canRead() || reader.peek() != ' ') throw CommandSyntaxException("Incomplete (expected 3 coordinates)")
        reader.skip()
    }

    private fun coordinate(reader: StringReader): (Double) -> Double {
        // Minecraft also accepts ^ coordinates here; this stub reads only numbers and ~.
        if (reader.canRead() && reader.peek() == '~') {
            reader.skip()
            val offset = if (reader.canRead() && reader.peek() != ' ') reader.readDouble() else 0.0
            return { origin -> origin + offset }
        }
        if (!reader.canRead() || reader.peek() == ' ') throw CommandSyntaxException("Expected a coordinate")
        // Minecraft turns an x or z without a decimal point, like 1, into 1.5; this stub keeps 1.
        val value = reader.readDouble()
        return { value }
    }

    companion object {
        @JvmStatic
        fun method_9698(): class_2262 = class_2262()
    }
}
