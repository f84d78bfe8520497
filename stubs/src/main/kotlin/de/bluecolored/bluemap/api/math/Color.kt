// Stand-in for BlueMap's colour: red, green and blue from 0 to 255 and an alpha from 0 to 1.
package de.bluecolored.bluemap.api.math

class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float) {
    override fun toString() = "rgba($red, $green, $blue, $alpha)"

    override fun equals(other: Any?) =
        other is Color && red == other.red && green == other.green && blue == other.blue && alpha == other.alpha

    override fun hashCode() = ((red * 31 + green) * 31 + blue) * 31 + alpha.hashCode()
}
