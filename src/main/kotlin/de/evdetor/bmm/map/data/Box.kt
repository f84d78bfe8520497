/*
 * Wraps each marker property value in a serializable sealed class, one subclass per value type.
 * kotlinx.serialization writes the SerialName of the subclass into the JSON as its type
 * discriminator and reads it back to choose the subclass. Vector and colour values go through the
 * custom serializers. string gives the text shown for a value, and of turns the raw values older
 * commands pass into boxes.
 */
package de.evdetor.bmm.map.data

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector2i
import com.flowpowered.math.vector.Vector3d
import de.bluecolored.bluemap.api.math.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The value of one marker property; [string] is how it is shown to players.
 */
@Serializable
sealed class Box {
    /**
     * Numbers and vectors use toString; the list boxes join their elements with spaces, so an
     * empty list shows as an empty string.
     */
    abstract val string: String

    /**
     * This name is stored in saved files, so changing it stops older files of this type from
     * loading.
     */
    @Serializable @SerialName("int")
    data class BoxInt(val value: Int) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("float")
    data class BoxFloat(val value: Float) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("double")
    data class BoxDouble(val value: Double) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("boolean")
    data class BoxBoolean(val value: Boolean) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("string")
    data class BoxString(val value: String) : Box() {
        override val string get() = value
    }

    @Serializable @SerialName("color")
    data class BoxColor(@Serializable(ColorSerializer::class) val value: Color) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("vector3d")
    data class BoxVector3d(@Serializable(Vector3dSerializer::class) val value: Vector3d) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("vector2i")
    data class BoxVector2i(@Serializable(Vector2iSerializer::class) val value: Vector2i) : Box() {
        override val string get() = value.toString()
    }

    @Serializable @SerialName("vector2d-list")
    data class BoxVector2dList(val value: MutableList<@Serializable(Vector2dSerializer::class) Vector2d>) : Box() {
        override val string get() = value.joinToString(" ")
    }

    @Serializable @SerialName("vector3d-list")
    data class BoxVector3dList(val value: MutableList<@Serializable(Vector3dSerializer::class) Vector3d>) : Box() {
        override val string get() = value.joinToString(" ")
    }

    /**
     * Checks Box first, so an already boxed value returns unchanged. Only the scalar, colour,
     * Vector3d and Vector2i cases are handled. A list, a Vector2d or a Long throws, for example "A
     * Long can not be a marker property".
     */
    companion object {
        /**
         * Boxes a raw value as the older commands pass it; a Box is returned as it is.
         */
        fun of(value: Any): Box = when (value) {
            is Box -> value
            is Int -> BoxInt(value)
            is Float -> BoxFloat(value)
            is Double -> BoxDouble(value)
            is Boolean -> BoxBoolean(value)
            is String -> BoxString(value)
            is Color -> BoxColor(value)
            is Vector3d -> BoxVector3d(value)
            is Vector2i -> BoxVector2i(value)
            else -> throw IllegalArgumentException("A ${value.javaClass.simpleName} can not be a marker property")
        }
    }
}
