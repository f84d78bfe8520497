package de.evdetor.bmm.commands

import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.utils.enums.MarkerArg
import net.kyori.adventure.audience.Audience

/**
 * [world] in these methods is the player name that keys the builder (the source's method_9214),
 * not a world.
 */
interface MarkerCommandInstance : MarkerBuilderInstance {
    /**
     * Sets a property of the marker builder ([isSet] false) or set builder of the player [world] and says so with
     * [text]; [value] is a Box or a raw value (Vector3d, Vector2i, Double, String, Boolean …).
     */
    fun setMarkerArgument(sender: Audience, world: String, property: MarkerArg, value: Any, text: String, isSet: Boolean = false)

    /**
     * Appends [value] (a Vector2d edge or a Vector3d line point) to a list property of the player's marker builder.
     */
    fun addMarkerArgumentList(sender: Audience, world: String, property: MarkerArg, value: Any, text: String)

    /**
     * Null when the name has no builder of that kind or the property is unset; no message is sent.
     */
    fun getMarkerArgument(sender: Audience, world: String, property: MarkerArg, isSet: Boolean = false): Box?

    fun cancel(sender: Audience, world: String)
}
