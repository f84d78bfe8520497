/*
 * Maps vector and colour values to JSON arrays of doubles, and UUIDs to strings, for the
 * serializable marker data. DoublesSerializer does the array coding with DoubleArraySerializer,
 * and each object only supplies the conversion to and from a DoubleArray. Field order in the array
 * is fixed by those lambdas, so it must stay stable for saved files to load.
 */
package de.evdetor.bmm.map.data

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector2i
import com.flowpowered.math.vector.Vector3d
import de.bluecolored.bluemap.api.math.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.UUID

/**
 * Stores a value as an array of numbers, e.g. a Vector3d as [x, y, z].
 */
open class DoublesSerializer<T>(private val toArray: (T) -> DoubleArray, private val fromArray: (DoubleArray) -> T) :
    KSerializer<T> {
    /**
     * The descriptor reuses the double array layout under its own serial name, an API marked
     * experimental that needs the opt-in.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = SerialDescriptor("Doubles", DoubleArraySerializer().descriptor)
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(DoubleArraySerializer(), toArray(value))
    /**
     * The decoded array is indexed without a length check, so an array shorter than the type needs
     * throws an index exception.
     */
    override fun deserialize(decoder: Decoder): T = fromArray(decoder.decodeSerializableValue(DoubleArraySerializer()))
}

object Vector3dSerializer : DoublesSerializer<Vector3d>({ doubleArrayOf(it.x, it.y, it.z) }, { Vector3d(it[0], it[1], it[2]) })

object Vector2dSerializer : DoublesSerializer<Vector2d>({ doubleArrayOf(it.x, it.y) }, { Vector2d(it[0], it[1]) })

/**
 * Integer coordinates are widened to doubles on save and handed back to the Vector2i double
 * constructor on load.
 */
object Vector2iSerializer : DoublesSerializer<Vector2i>({ doubleArrayOf(it.x.toDouble(), it.y.toDouble()) }, { Vector2i(it[0], it[1]) })

/**
 * The colour channels are saved as doubles and cut back with toInt on load, while alpha returns as
 * a Float.
 */
object ColorSerializer : DoublesSerializer<Color>(
    { doubleArrayOf(it.red.toDouble(), it.green.toDouble(), it.blue.toDouble(), it.alpha.toDouble()) },
    { Color(it[0].toInt(), it[1].toInt(), it[2].toInt(), it[3].toFloat()) },
)

object UUIDSerializer : KSerializer<UUID> {
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = SerialDescriptor("UUID", String.serializer().descriptor)
    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())
    // Text that is not a valid UUID makes UUID.fromString throw IllegalArgumentException.
    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
