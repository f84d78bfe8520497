package de.evdetor.bmm.map.data

import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * A marker of a marker set: its type (poi, line, shape, extrude, ellipse), who made it and its properties.
 */
@Serializable
class MarkerData(
    val type: String,
    @Serializable(UUIDSerializer::class) val owner: UUID?,
    val attributes: MutableMap<MarkerArg, Box> = mutableMapOf(),
)

/**
 * A marker set on one map: who made it, its properties and its markers by id.
 */
@Serializable
class MarkerSetData(
    @Serializable(UUIDSerializer::class) val owner: UUID?,
    val attributes: MutableMap<MarkerArg, Box> = mutableMapOf(),
    val markers: MutableMap<String, MarkerData> = mutableMapOf(),
)
