package de.evdetor.bmm.commands

import net.kyori.adventure.audience.Audience

/**
 * isSet chooses the set builder over the marker builder stored under the same name.
 */
interface MarkerBuilderInstance {
    /**
     * Shows the type and the properties of the player's marker builder ([isSet] false) or set builder, a page at a
     * time; with [forceUpdate] (a source that is no player) all of them at once.
     */
    fun sendStatusInfo(sender: Audience, name: String, isSet: Boolean = false, forceUpdate: Boolean = false)
}
